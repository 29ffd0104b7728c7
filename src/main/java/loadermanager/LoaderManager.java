/*
 * Abstract loader manager whose getInstance builds a LoaderManagerImpl from an owner that is both
 * a lifecycle owner and a view-model store owner.
 */
package loadermanager;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import java.io.PrintWriter;

public abstract class LoaderManager {
    @Deprecated
    public abstract void dump(String prefix, PrintWriter writer);

    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManager getInstance(T t) {
        return new LoaderManagerImpl(t, t.getViewModelStore());
    }
}
