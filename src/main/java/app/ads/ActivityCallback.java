package app.ads;

import all.language.translator.hub.ncert.books.study.material.MainActivity;

import analytics.EventSink;

import callbacks.Holder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import encoding.Serializer;

import loading.Loader;

import requests.Request;

import settings.Flags;

import sync.Guard;

import tasks.TaskHolder;

/**
 * activity and view change type per interface method; kind affects only onEvent.
 */
public final class ActivityCallback implements OnCompleteListener, Guard.Section, Holder.Listener, Serializer.Writer {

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
        Request request = (Request) view;
        // Saves the request through the loader's source and returns that result.
        return loader.source.save(request);

    }

    @Override
    public final void configure(Serializer.Builder builder) {
        Serializer.Writer first = (Serializer.Writer) activity;
        Serializer.Writer second = (Serializer.Writer) view;
        int flag = Flags.DEFAULT_FLAGS;
        // The first writer configures the builder before the second, so the second's settings are
        // applied on top.
        first.configure(builder);
        second.configure(builder);
    }

    @Override
    public final void onComplete(Task task) {
        MainActivity.onTaskFinished((MainActivity) activity, (TaskHolder) view, task);
    }

    @Override
    public final void onEvent(Object obj) {
        // kind 2 closes the sink; every other kind flushes it.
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
