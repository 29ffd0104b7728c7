/*
 * Wraps a single untyped value whose meaning depends on how the instance is built: a set, a map or
 * any object. onLogEvent treats it as an EventLogger and createProvider as a ContextModule, so
 * each instance must hold the matching type or the cast throws.
 */
package app.metadata;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;

import analytics.EventLogger;
import events.Callback;
import inject.ProviderFactory;
import scope.ContextModule;
import scope.ContextScope;

public final class AnalyticsRegistrar implements ProviderFactory, Callback {
    public static volatile AnalyticsRegistrar instance;
    public Object value;

    public AnalyticsRegistrar(int i) {
        // An argument of 3 leaves value null; any other int gives an empty HashSet, which
        // TagSummary reads.
        if (i != 3) {
            this.value = new HashSet<>();
        }
    }

    public AnalyticsRegistrar(Object obj) {
        this.value = obj;
    }

    public AnalyticsRegistrar() {
        this.value = new HashMap<>();
    }

    @Override
    public void onLogEvent(Bundle bundle) {
        ((EventLogger) this.value).logEvent("clx", "_ae", bundle);
    }

    @Override
    public Object createProvider() {
        Context context = ((ContextModule) (ProviderFactory) value).getContext();
        return new ContextScope(context);
    }
}
