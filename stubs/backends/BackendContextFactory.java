// Stands in for transport-runtime's generated CreationContextFactory_Factory (its product type is package-private; clocks fixed as in TimeModule).
package backends;

import android.content.Context;
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;
import javax.inject.Provider;

public class BackendContextFactory implements Provider<Object> {
    private final Provider<Context> context;

    public BackendContextFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return CreationContextFactory_Factory.newInstance(context.get(), TimeModule_EventClockFactory.eventClock(), TimeModule_UptimeClockFactory.uptimeClock());
    }
}
