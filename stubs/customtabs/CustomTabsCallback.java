// Stand-in for androidx.browser's ICustomTabsCallback (not served): the callback a custom-tabs service is handed, sent as a binder.
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface CustomTabsCallback extends IInterface {
    class Proxy extends Binder implements CustomTabsCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
