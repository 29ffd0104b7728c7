package all.language.translator.hub.ncert.books.study.material;

import app.metadata.AnalyticsRegistrar;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import java.util.Map;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

    public final MyApplication mReceiver;

    @Override
    @SuppressWarnings("unchecked")
    public void a(Lifecycle.Event event, boolean onAny, AnalyticsRegistrar logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if it was already dispatched
                Map<String, Integer> calls = (Map<String, Integer>) logger.value;
                Integer previous = calls.get("onMoveToForeground");
                int mask = previous != null ? previous : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                // The bit is recorded before the call, so a repeat dispatch with the same map
                // returns early.
                calls.put("onMoveToForeground", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            mReceiver.onMoveToForeground();
        }

    }

    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        mReceiver = receiver;
    }
}
