/*
 * Builds the provider graph for the data transport runtime from an application Context. The
 * constructor links factories for the clocks, the backend registry, the SQLite event store,
 * scheduling, uploading and work initialization, and ends with a TransportRuntime provider.
 * Providers wrapped in DoubleCheck.provider are memoized, so each hands out one shared object. The
 * other factories are passed to their consumers as they are.
 */
package metrics;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;

import javax.inject.Provider;

import java.util.Objects;
import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;

import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;

import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.TransportRuntime_Factory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;

public final class MetricsComponent extends BaseComponent {
    /**
     * Wraps the Context given to the constructor. It is built first because most factories below
     * take it.
     */
    public Provider<Context> applicationContextProvider;
    public SchemaManager_Factory schemaManagerProvider;
    public CreationContextFactory_Factory creationContextFactoryProvider;
    public SchedulingConfigModule_ConfigFactory configProvider;
    /**
     * Set by the field initializer, which runs before the constructor body, so the scheduler,
     * uploader and work initializer factories all receive it.
     */
    public Provider<Executor> executorProvider = DoubleCheck.provider(ExecutionModule_ExecutorFactory.create());
    public Provider<TransportRuntime> transportRuntimeProvider;
    public Provider defaultSchedulerProvider;
    public SchedulingModule_WorkSchedulerFactory workSchedulerFactory;
    public Provider backendRegistryProvider;
    public Uploader_Factory uploaderProvider;
    public EventStoreModule_PackageNameFactory packageNameProvider;
    public WorkInitializer_Factory workInitializerProvider;
    /**
     * A single memoized event store shared by every consumer the constructor wires up.
     */
    public Provider eventStoreProvider;

    public MetricsComponent(Context instance) {
        super();
        // A null context throws NullPointerException with this message before any provider is
        // created.
        Objects.requireNonNull(instance, "instance cannot be null");
        this.applicationContextProvider = InstanceFactory.create(instance);
        // Both clocks are created once and reused by the creation context, event store, scheduling
        // config, work scheduler, uploader and runtime factories.
        TimeModule_EventClockFactory eventClock = TimeModule_EventClockFactory.create();
        TimeModule_UptimeClockFactory uptimeClock = TimeModule_UptimeClockFactory.create();
        this.creationContextFactoryProvider = CreationContextFactory_Factory.create(this.applicationContextProvider, eventClock, uptimeClock);
        // Depends on the creation context factory built on the line above and is memoized.
        this.backendRegistryProvider = DoubleCheck.provider(MetadataBackendRegistry_Factory.create(this.applicationContextProvider, this.creationContextFactoryProvider));
        // Takes the database name and schema version factories; together with the package name
        // factory it feeds the event store.
        this.schemaManagerProvider = SchemaManager_Factory.create(this.applicationContextProvider, EventStoreModule_DbNameFactory.create(), EventStoreModule_SchemaVersionFactory.create());
        this.packageNameProvider = EventStoreModule_PackageNameFactory.create(this.applicationContextProvider);
        // The same eventStoreProvider instance is handed to the work scheduler, the default
        // scheduler, the uploader and the work initializer; reordering these lines would pass a
        // still-null provider.
        this.eventStoreProvider = DoubleCheck.provider(SQLiteEventStore_Factory.create(eventClock, uptimeClock, EventStoreModule_StoreConfigFactory.create(), this.schemaManagerProvider, this.packageNameProvider));
        // Depends on the event clock and is consumed by the work scheduler on the next line.
        this.configProvider = SchedulingConfigModule_ConfigFactory.create(eventClock);
        this.workSchedulerFactory = SchedulingModule_WorkSchedulerFactory.create(this.applicationContextProvider, this.eventStoreProvider, this.configProvider, uptimeClock);
        // The event store provider fills two parameters of the default scheduler, three of the
        // uploader and two of the work initializer.
        this.defaultSchedulerProvider = DefaultScheduler_Factory.create(this.executorProvider, this.backendRegistryProvider, this.workSchedulerFactory, this.eventStoreProvider, this.eventStoreProvider);
        this.uploaderProvider = Uploader_Factory.create(this.applicationContextProvider, this.backendRegistryProvider, this.eventStoreProvider, this.workSchedulerFactory, this.executorProvider, this.eventStoreProvider, eventClock, uptimeClock, this.eventStoreProvider);
        this.workInitializerProvider = WorkInitializer_Factory.create(this.executorProvider, this.eventStoreProvider, this.workSchedulerFactory, this.eventStoreProvider);
        // Built last because it takes the default scheduler, the uploader and the work initializer
        // created above; the result is wrapped in DoubleCheck.
        this.transportRuntimeProvider = DoubleCheck.provider(TransportRuntime_Factory.create(eventClock, uptimeClock, this.defaultSchedulerProvider, this.uploaderProvider, this.workInitializerProvider));
    }
}
