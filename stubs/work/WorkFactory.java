// Stands in for two merged transport-runtime factories: kind 1 = EventStoreModule_PackageNameFactory (input: context), kind 0 = SchedulingConfigModule_ConfigFactory (input: clock).
package work;

import android.content.Context;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;
import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

public class WorkFactory implements Provider {
    private final Provider input;
    private final int kind;

    public WorkFactory(Provider input, int kind) {
        this.input = input;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            return EventStoreModule_PackageNameFactory.packageName((Context) input.get());
        }
        return SchedulingConfigModule_ConfigFactory.config((Clock) input.get());
    }
}
