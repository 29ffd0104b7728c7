// Stands in for transport-runtime's Dagger InstanceFactory (a provider of one given instance).
package providers;

import javax.inject.Provider;

public class InstanceProvider<T> implements Provider<T> {
    private final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
