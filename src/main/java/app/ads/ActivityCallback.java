/*
 * Adapts one stored pair of objects, plus an integer code, to several unrelated callback
 * interfaces so a single class can serve many call sites. Each interface method casts activity and
 * view to the types it needs, so the constructor arguments must match the interface the instance
 * is later used through, or a ClassCastException follows at call time.
 */
package app.ads;

import all.language.translator.hub.ncert.books.study.material.MainActivity;

import analytics.EventSink;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

import loading.Loader;

import com.google.android.datatransport.runtime.TransportContext;

import settings.Flags;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import tasks.TaskHolder;

public final class ActivityCallback implements OnCompleteListener, SynchronizationGuard.CriticalSection, ListenerSet.Event, Configurator {

    public final int kind;
    public final Object view;
    public final Object activity;

    public ActivityCallback(Object activity, Object view, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final Object execute() {
        Loader loader = (Loader) activity;
        TransportContext request = (TransportContext) view;
        // Asks the loader's source whether the request has pending events and returns that result.
        return loader.source.hasPendingEventsFor(request);

    }

    @Override
    public final void configure(EncoderConfig builder) {
        Configurator first = (Configurator) activity;
        Configurator second = (Configurator) view;
        int flag = Flags.DEFAULT_FLAGS;
        // The two configurators run in this order on the same builder.
        first.configure(builder);
        second.configure(builder);
    }

    @Override
    public final void onComplete(Task task) {
        // Only forwards: unpacking the activity and holder happens in MainActivity.onTaskFinished.
        MainActivity.onTaskFinished((MainActivity) activity, (TaskHolder) view, task);
    }

    @Override
    public final void invoke(Object obj) {
        // Code 2 closes the sink; every other code, including 0, only flushes it.
        switch (this.kind) {
            case 2:
                final EventSink sink = (EventSink) obj;
                sink.close();
                return;

            default:
                final EventSink otherSink = (EventSink) obj;
                otherSink.flush();
                return;

        }
    }
}
