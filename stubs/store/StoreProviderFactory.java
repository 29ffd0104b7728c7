// Stands in for transport-runtime's generated SQLiteEventStore_Factory (clocks and store config as in TimeModule/EventStoreModule).
package store;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;
import javax.inject.Provider;

public class StoreProviderFactory implements Provider<EventStore> {
    private final Provider schemaManager;
    private final Provider<String> packageName;

    public StoreProviderFactory(Provider schemaManager, Provider<String> packageName) {
        this.schemaManager = schemaManager;
        this.packageName = packageName;
    }

    @Override
    public SQLiteEventStore get() {
        return SQLiteEventStore_Factory.newInstance(TimeModule_EventClockFactory.eventClock(), TimeModule_UptimeClockFactory.uptimeClock(), EventStoreModule_StoreConfigFactory.storeConfig(), schemaManager.get(), packageName);
    }
}
