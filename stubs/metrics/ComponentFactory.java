// Stands in for two merged transport-runtime factories: kind 1 = DefaultScheduler_Factory (executor, registry, work scheduler, store, guard), kind 0 = TransportRuntime_Factory (clocks, scheduler, uploader, initializer).
package metrics;

import com.google.android.datatransport.runtime.TransportRuntime_Factory;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public class ComponentFactory implements Provider {
    private final Provider first;
    private final Provider second;
    private final Provider third;
    private final Provider fourth;
    private final Provider fifth;
    private final int kind;

    public ComponentFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            return DefaultScheduler_Factory.newInstance((Executor) first.get(), (BackendRegistry) second.get(), (WorkScheduler) third.get(), (EventStore) fourth.get(), (SynchronizationGuard) fifth.get());
        }
        return TransportRuntime_Factory.newInstance((Clock) first.get(), (Clock) second.get(), (Scheduler) third.get(), (Uploader) fourth.get(), (WorkInitializer) fifth.get());
    }
}
