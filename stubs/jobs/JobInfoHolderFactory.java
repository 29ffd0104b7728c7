// Stands in for transport-runtime's generated WorkInitializer_Factory.
package jobs;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public class JobInfoHolderFactory implements Provider<WorkInitializer> {
    private final Provider executor;
    private final Provider eventStore;
    private final Provider workScheduler;
    private final Provider guard;

    public JobInfoHolderFactory(Provider executor, Provider eventStore, Provider workScheduler, Provider guard) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }

    @Override
    public WorkInitializer get() {
        return WorkInitializer_Factory.newInstance((Executor) executor.get(), (EventStore) eventStore.get(), (WorkScheduler) workScheduler.get(), (SynchronizationGuard) guard.get());
    }
}
