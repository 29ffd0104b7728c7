// Stands in for transport-runtime's generated Uploader_Factory (clocks from TimeModule).
package jobs;

import android.content.Context;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public class JobInfoSchedulerFactory implements Provider<Uploader> {
    private final Provider<Context> context;
    private final Provider registry;
    private final Provider eventStore;
    private final Provider workScheduler;
    private final Provider executor;
    private final Provider guard;
    private final Provider metricsStore;

    public JobInfoSchedulerFactory(Provider<Context> context, Provider registry, Provider eventStore, Provider workScheduler, Provider executor, Provider guard, Provider metricsStore) {
        this.context = context;
        this.registry = registry;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.executor = executor;
        this.guard = guard;
        this.metricsStore = metricsStore;
    }

    @Override
    public Uploader get() {
        return Uploader_Factory.newInstance(context.get(), (BackendRegistry) registry.get(), (EventStore) eventStore.get(), (WorkScheduler) workScheduler.get(), (Executor) executor.get(), (SynchronizationGuard) guard.get(), TimeModule_EventClockFactory.eventClock(), TimeModule_UptimeClockFactory.uptimeClock(), (ClientHealthMetricsStore) metricsStore.get());
    }
}
