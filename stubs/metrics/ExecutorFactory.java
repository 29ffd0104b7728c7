// Stands in for transport-runtime's generated ExecutionModule_ExecutorFactory (its shared instance).
package metrics;

import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class ExecutorFactory implements Provider<Executor> {
    @Override
    public Executor get() {
        return ExecutionModule_ExecutorFactory.executor();
    }

    public static final class InstanceHolder {
        public static final ExecutorFactory INSTANCE = new ExecutorFactory();
    }
}
