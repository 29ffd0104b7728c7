// Stands in for transport-runtime's generated SchedulingModule_WorkSchedulerFactory (uptime clock from TimeModule).
package work;

import android.content.Context;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;
import javax.inject.Provider;

public class WorkSchedulerFactory implements Provider<WorkScheduler> {
    private final Provider<Context> context;
    private final Provider eventStore;
    private final Provider config;

    public WorkSchedulerFactory(Provider<Context> context, Provider eventStore, Provider config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }

    @Override
    public WorkScheduler get() {
        return SchedulingModule_WorkSchedulerFactory.workScheduler(context.get(), (EventStore) eventStore.get(), (SchedulerConfig) config.get(), TimeModule_UptimeClockFactory.uptimeClock());
    }
}
