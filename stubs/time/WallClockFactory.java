// Stands in for transport-runtime's generated TimeModule_EventClockFactory (its shared instance).
package time;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import javax.inject.Provider;

public final class WallClockFactory implements Provider<Clock> {
    @Override
    public Clock get() {
        return TimeModule_EventClockFactory.eventClock();
    }

    public static final class InstanceHolder {
        public static final WallClockFactory INSTANCE = new WallClockFactory();
    }
}
