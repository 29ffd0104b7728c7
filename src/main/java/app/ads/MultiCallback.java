package app.ads;

import all.language.translator.hub.ncert.books.study.material.MainActivity;

import android.view.View;

import analytics.EventSink;

import callbacks.Holder;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.internal.a_2;
import com.google.firebase.remoteconfig.internal.b_2;

import fetch.ThrottledException;

import loading.Loader;

import metrics.ResultCodes;

import player.Player;
import player.TrackHolder;

import requests.Request;

import selection.TrackSelection;

import session.Session;

import sync.Guard;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Callback whose kind decides what activity and view hold: a main activity and its view for ad
 * loads, a loader with a request or an error map, or a holder and selection for track changes.
 */
public final class MultiCallback implements NativeAd.OnNativeAdLoadedListener, Guard.Section, Holder.Listener, Continuation {
    public final Object activity;
    public final Object view;
    public final int kind;

    public MultiCallback(Object activity, Object view, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        MainActivity.bindNativeAd((MainActivity) activity, (View) view, nativeAd);
    }

    @Override
    public final Object execute() {
        // kind 1 loads the request; every other kind treats view as a map of key to code and
        // returns null.
        switch (this.kind) {
            case 1:
                Loader loader = (Loader) activity;
                Request request = (Request) view;
                return loader.source.load(request);
            default:
                Loader errorLoader = (Loader) activity;

                Map entries = (Map) view;
                Objects.requireNonNull(errorLoader);
                Iterator it = entries.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry next = (Map.Entry) it.next();
                    // Keys must be String and values Integer, otherwise ClassCastException stops
                    // the loop after earlier entries were already reported.
                    errorLoader.errors.reportError(((Integer) next.getValue()).intValue(), ResultCodes.Reason.INVALID_PAYLOD, (String) next.getKey());
                }

                return null;
        }
    }

    @Override
    public final void onEvent(Object event) {
        switch (this.kind) {
            case 5:
                ((EventSink) event).onStarted();
                break;
            case 3:
                TrackHolder trackHolder = (TrackHolder) activity;
                TrackSelection trackSelection = (TrackSelection) view;
                Player.Listener listener = (Player.Listener) event;
                listener.onTracksChanged(trackHolder.tracks, trackSelection);
                break;
            case 4:
                // kind 4 calls begin and then finish on the same sink.
                Session session = (Session) view;


                ((EventSink) event).begin();
                int sessionId = session.id;
                final EventSink sink = (EventSink) event;
                sink.finish();
                break;
            // Every kind other than 3, 4 and 5 calls onStopped.
            default:
                ((EventSink) event).onStopped();
        }

    }

    @Override
    public final Object then(Task task) {
        int[] intervals = a_2.k;
        a_2 fetchHandler = (a_2) this.activity;
        Date date = (Date) this.view;
        Objects.requireNonNull(fetchHandler);
        // Writes status -1 plus the fetch time on success, 2 when throttled and 1 on other
        // failures; a failed task with no exception writes nothing. Each write is made inside a
        // synchronized block and saved with apply, so the disk write happens later. The task is
        // returned unchanged.
        if (task.isSuccessful()) {
            b_2 metadata = fetchHandler.h;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof ThrottledException) {
                    b_2 throttledMetadata = fetchHandler.h;
                    synchronized (throttledMetadata.b) {
                        throttledMetadata.a.edit().putInt("last_fetch_status", 2).apply();

                    }

                } else {
                    b_2 failedMetadata = fetchHandler.h;
                    synchronized (failedMetadata.b) {
                        failedMetadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;

    }
}
