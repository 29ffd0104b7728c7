// Stands in for transport-runtime's generated SchemaManager_Factory (db name and schema version from EventStoreModule).
package store;

import android.content.Context;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import javax.inject.Provider;

public class StoreSchemaFactory implements Provider<Object> {
    private final Provider<Context> context;

    public StoreSchemaFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return SchemaManager_Factory.newInstance(context.get(), EventStoreModule_DbNameFactory.dbName(), EventStoreModule_SchemaVersionFactory.schemaVersion());
    }
}
