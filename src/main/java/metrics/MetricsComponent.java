package metrics;

import android.content.Context;

import backends.BackendContextFactory;
import backends.BackendRegistryFactory;

import javax.inject.Provider;

import java.util.Objects;
import java.util.concurrent.Executor;

import jobs.JobInfoHolderFactory;
import jobs.JobInfoSchedulerFactory;

import providers.InstanceProvider;
import providers.SingletonProvider;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import store.StoreProviderFactory;
import store.StoreSchemaFactory;

import time.UptimeClockFactory;
import time.WallClockFactory;

import work.WorkFactory;
import work.WorkSchedulerFactory;

/**
 * Wires the metrics dependency graph by hand. Each factory receives providers created above it, so
 * the order of the constructor steps matters.
 */
public final class MetricsComponent extends BaseComponent {
    public InstanceProvider applicationContextProvider;
    public StoreSchemaFactory schedulerHolder;
    public BackendContextFactory eventStoreFactory;
    public WorkFactory clockProvider;
    /**
     * Initialised at field declaration, so it is already set when the constructor passes it to the
     * factories below.
     */
    public Provider<Executor> executorProvider = SingletonProvider.wrap(ExecutorFactory.InstanceHolder.INSTANCE);
    public Provider<com.google.android.datatransport.runtime.TransportRuntime> metricsProvider;
    public ComponentFactory eventStoreBuilder;
    public WorkSchedulerFactory workSchedulerFactory;
    public Provider uploaderProvider;
    public JobInfoSchedulerFactory jobInfoSchedulerFactory;
    public WorkFactory clockHolder;
    public JobInfoHolderFactory jobInfoSchedulerHolder;
    public Provider<EventStore> transportProvider;

    public MetricsComponent(Context instance) {
        super();
        // A null context fails at once with this message, before any factory captures it.
        Objects.requireNonNull(instance, "instance cannot be null");
        InstanceProvider contextProvider = new InstanceProvider<>(instance);
        this.applicationContextProvider = contextProvider;
        WallClockFactory wallClock = WallClockFactory.InstanceHolder.INSTANCE;
        UptimeClockFactory uptimeClock = UptimeClockFactory.InstanceHolder.INSTANCE;
        // This must be assigned before the registry factory on the next line, or that factory
        // would receive null.
        this.eventStoreFactory = new BackendContextFactory(this.applicationContextProvider);
        this.uploaderProvider = SingletonProvider.wrap(new BackendRegistryFactory(this.applicationContextProvider, this.eventStoreFactory));
        this.schedulerHolder = new StoreSchemaFactory(this.applicationContextProvider);
        WorkFactory holder = new WorkFactory(this.applicationContextProvider, 1);
        this.clockHolder = holder;
        // The same transportProvider instance is handed to the scheduler, both ComponentFactory
        // calls' inputs and both job factories; reordering these lines would pass a still-null
        // provider.
        this.transportProvider = SingletonProvider.wrap(new StoreProviderFactory(this.schedulerHolder, this.clockHolder));
        WorkFactory clock = new WorkFactory(wallClock, 0);
        this.clockProvider = clock;
        WorkSchedulerFactory scheduler = new WorkSchedulerFactory(this.applicationContextProvider, this.transportProvider, clock);
        this.workSchedulerFactory = scheduler;
        Provider provider = this.executorProvider;
        Provider provider2 = this.uploaderProvider;
        ComponentFactory builder = new ComponentFactory(provider, provider2, scheduler, this.transportProvider, this.transportProvider, 1);
        this.eventStoreBuilder = builder;
        JobInfoSchedulerFactory jobScheduler = new JobInfoSchedulerFactory(this.applicationContextProvider, provider2, this.transportProvider, scheduler, provider, this.transportProvider, this.transportProvider);
        this.jobInfoSchedulerFactory = jobScheduler;
        JobInfoHolderFactory jobHolder = new JobInfoHolderFactory(provider, this.transportProvider, scheduler, this.transportProvider);
        this.jobInfoSchedulerHolder = jobHolder;
        // Built last because it takes the builder and both job factories created above; the result
        // is wrapped in SingletonProvider.
        this.metricsProvider = SingletonProvider.wrap(new ComponentFactory(wallClock, uptimeClock, builder, jobScheduler, jobHolder, 0));
    }
}
