/*
 * Adapts two stored objects and a code to ad-loading, critical-section, listener-event and
 * task-continuation callbacks. The critical section either loads a batch for a transport context
 * or records dropped-event counts. The event path tells listeners of starts, stops, track changes
 * or session changes. The continuation writes the outcome of a remote config fetch into shared
 * metadata under its lock, then passes the task on unchanged.
 */
package app.ads;

import all.language.translator.hub.ncert.books.study.material.MainActivity;

import android.view.View;

import analytics.EventSink;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import fetch.ThrottledException;

import loading.Loader;

import player.TrackHolder;

import session.Session;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MultiCallback implements NativeAd.OnNativeAdLoadedListener, SynchronizationGuard.CriticalSection, ListenerSet.Event, Continuation {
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
        // Hands the ad to MainActivity along with the stored container view.
        MainActivity.bindNativeAd((MainActivity) activity, (View) view, nativeAd);
    }

    @Override
    public final Object execute() {
        // Code 1 loads a batch; every other code treats view as a map from string key to dropped
        // count.
        switch (this.kind) {
            case 1:
                Loader loader = (Loader) activity;
                TransportContext request = (TransportContext) view;
                return loader.source.loadBatch(request);
            default:
                Loader errorLoader = (Loader) activity;

                Map entries = (Map) view;
                Objects.requireNonNull(errorLoader);
                Iterator it = entries.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry next = (Map.Entry) it.next();
                    // Each entry records its count as dropped under INVALID_PAYLOD with the key as
                    // its name; a map {"a"=3} gives one call recording 3 for "a".
                    errorLoader.errors.recordLogEventDropped(((Integer) next.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) next.getKey());
                }

                // Returns null because this path only records.
                return null;
        }
    }

    @Override
    public final void invoke(Object event) {
        // Code 5 reports start, 3 sends the stored track holder's tracks, 4 calls begin and then
        // finish, and the others report stop.
        switch (this.kind) {
            case 5:
                ((EventSink) event).onStarted();
                break;
            case 3:
                TrackHolder trackHolder = (TrackHolder) activity;
                TrackSelectionArray trackSelection = (TrackSelectionArray) view;
                Player.Listener listener = (Player.Listener) event;
                listener.onTracksChanged(trackHolder.tracks);
                break;
            case 4:
                Session session = (Session) view;


                ((EventSink) event).begin();
                int sessionId = session.id;
                final EventSink sink = (EventSink) event;
                sink.finish();
                break;
            default:
                ((EventSink) event).onStopped();
        }

    }

    @Override
    public final Object then(Task task) {
        int[] intervals = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.activity;
        Date date = (Date) this.view;
        Objects.requireNonNull(fetchHandler);
        // Success stores status -1 and the fetch time taken from view; a throttled failure stores
        // 2; any other exception stores 1.
        if (task.isSuccessful()) {
            ConfigMetadataClient metadata = fetchHandler.frcMetadata;
            // Each write holds frcInfoLock so concurrent metadata updates do not interleave.
            synchronized (metadata.frcInfoLock) {
                metadata.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception records nothing.
            if (exception != null) {
                if (exception instanceof ThrottledException) {
                    ConfigMetadataClient throttledMetadata = fetchHandler.frcMetadata;
                    synchronized (throttledMetadata.frcInfoLock) {
                        throttledMetadata.frcMetadata.edit().putInt("last_fetch_status", 2).apply();

                    }

                } else {
                    ConfigMetadataClient failedMetadata = fetchHandler.frcMetadata;
                    synchronized (failedMetadata.frcInfoLock) {
                        failedMetadata.frcMetadata.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The task is returned as is, so the next step sees the original success or failure.
        return task;

    }
}
