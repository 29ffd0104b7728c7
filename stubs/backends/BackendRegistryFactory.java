// Stands in for transport-runtime's generated MetadataBackendRegistry_Factory.
package backends;

import android.content.Context;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import javax.inject.Provider;

public class BackendRegistryFactory implements Provider<BackendRegistry> {
    private final Provider<Context> context;
    private final Provider creationContextFactory;

    public BackendRegistryFactory(Provider<Context> context, Provider creationContextFactory) {
        this.context = context;
        this.creationContextFactory = creationContextFactory;
    }

    @Override
    public BackendRegistry get() {
        return MetadataBackendRegistry_Factory.newInstance(context.get(), creationContextFactory.get());
    }
}
