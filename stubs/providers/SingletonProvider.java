// Stands in for transport-runtime's Dagger DoubleCheck.provider (makes a provider's object once).
package providers;

import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SingletonProvider {
    public static <T> Provider<T> wrap(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }
}
