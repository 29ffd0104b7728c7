// Stands in for transport-runtime's generated TimeModule_UptimeClockFactory (its shared instance).
package time;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;
import javax.inject.Provider;

public final class UptimeClockFactory implements Provider<Clock> {
    @Override
    public Clock get() {
        return TimeModule_UptimeClockFactory.uptimeClock();
    }

    public static final class InstanceHolder {
        public static final UptimeClockFactory INSTANCE = new UptimeClockFactory();
    }
}
