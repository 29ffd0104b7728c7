/*
 * Forwards process lifecycle events to MyApplication: only ON_START reaches onMoveToForeground,
 * and with a logger a call already approved for that event is not repeated.
 */
package all.language.translator.hub.ncert.books.study.material;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

    public final MyApplication mReceiver;

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // MyApplication has no any-event handler, so passes flagged onAny do nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // The logger records the call and skips it if it was already dispatched
            if (hasLogger && !logger.approveCall("onMoveToForeground", 1)) {
                return;
            }
            mReceiver.onMoveToForeground();
        }

    }

    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        mReceiver = receiver;
    }
}
