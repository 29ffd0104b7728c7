/*
 * Bundles many one-method callbacks into one class and selects behaviour by the kind value fixed
 * at construction. accept, apply, read and both createExtractors methods depend on it. then,
 * onSchedule, release and extract act the same for every kind. Fourteen public constants are
 * shared instances for particular kinds, and any other kind needs the constructor. Each interface
 * method casts its argument to a fixed type, so a caller must pass the type the method expects or
 * get a ClassCastException.
 */
package app.ads;

import all.language.translator.hub.ncert.books.study.material.MyApplication;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.util.JsonReader;

import app.metadata.ComponentFactory;

import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

import com.google.android.exoplayer2.util.Consumer;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

import java.util.Map;

import json.Encoders;

import persistence.EventStore;

import player.ResourcePool;

import com.google.android.exoplayer2.extractor.ts.TsExtractor;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportScheduleCallback;

public final class ModeDispatcher implements
        SuccessContinuation,
        ExtractorsFactory,
        DrmSessionManager.DrmSessionReference,
        MyApplication.AdLifecycleMarker,
        Encoders.Parser,
        Consumer,
        EventStore.Function,
        TransportScheduleCallback,
        ComponentFactory.Extractor {

    /**
     * Each constant is shared, and because kind is final, one instance can safely serve all
     * callers of that kind.
     */
    public static final ModeDispatcher TYPE_0 = new ModeDispatcher(0);
    public static final ModeDispatcher TYPE_1 = new ModeDispatcher(1);
    public static final ModeDispatcher TYPE_3 = new ModeDispatcher(3);
    public static final ModeDispatcher TYPE_6 = new ModeDispatcher(6);
    public static final ModeDispatcher TYPE_7 = new ModeDispatcher(7);
    public static final ModeDispatcher TYPE_9 = new ModeDispatcher(9);
    public static final ModeDispatcher TYPE_10 = new ModeDispatcher(10);
    public static final ModeDispatcher TYPE_12 = new ModeDispatcher(12);
    public static final ModeDispatcher TYPE_13 = new ModeDispatcher(13);
    public static final ModeDispatcher TYPE_14 = new ModeDispatcher(14);
    public static final ModeDispatcher TYPE_15 = new ModeDispatcher(15);
    public static final ModeDispatcher TYPE_16 = new ModeDispatcher(16);
    public static final ModeDispatcher TYPE_18 = new ModeDispatcher(18);
    public static final ModeDispatcher TYPE_21 = new ModeDispatcher(21);

    /**
     * Chooses the branch in accept, apply, read and createExtractors. Values without a case fall
     * to each switch's default.
     */
    public final int kind;

    public ModeDispatcher(int kind) {
        this.kind = kind;
    }


    /**
     * Kind 8 expects a DRM event dispatcher and reports that keys loaded. Every other kind expects
     * a ResourcePool.Entry and releases its resource.
     */
    @Override
    public void accept(Object item) {
        switch (kind) {
            default:
                ((ResourcePool.Entry) item).resource.release();
                break;

            case 8:
                ((DrmSessionEventListener.EventDispatcher) item).drmKeysLoaded();
                break;
        }
    }


    /**
     * Kind 2 never returns: it wraps the input Throwable in a SynchronizationException and throws.
     * Every other kind advances the cursor and returns the moveToNext result boxed as a Boolean.
     */
    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 2: {
                Throwable throwable = (Throwable) input;
                Encoding lock = EventStore.ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
            }

            default:
                Cursor cursor = (Cursor) input;
                return cursor.moveToNext();
        }
    }


    /**
     * The fetch response is cast but not used. The returned task is already complete with a null
     * result.
     */
    @Override
    public Task then(Object input) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response =
                (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) input;
        return Tasks.forResult(null);
    }

    /**
     * Both callbacks are no-ops for every kind.
     */
    @Override
    public void onSchedule(Exception e) { }

    @Override
    public void release() { }

    /**
     * The uri and map are ignored, so the extractors depend only on kind.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    /**
     * Kind 19 alone reads a record. All other kinds read an item.
     */
    @Override
    public Object read(JsonReader input) {
        if (kind != 19) {
            return Encoders.parseItem(input);
        }

        return Encoders.parseRecord(input);
    }


    /**
     * Kinds 11, 12 and 13 each give a single dedicated extractor, and kind 10 gives an empty
     * array. Any other kind falls back to one MatroskaExtractor.
     */
    public Extractor[] createExtractors() {
        switch (kind) {
            case 11:
                FlacExtractor flac = new FlacExtractor();
                return new Extractor[]{flac};

            case 12:
                return new Extractor[] { new TsExtractor(0) };

            case 13:
                return new Extractor[] { new Mp4Extractor(0) };

            case 10:
                return new Extractor[0];

            default:
                return new Extractor[]{ new MatroskaExtractor() };
        }
    }


    /**
     * The argument must be a Context. The result is the target SDK level as decimal text, for
     * example 33 gives "33", or an empty string when getApplicationInfo returns null.
     */
    @Override
    public String extract(Object obj) {
        String version = "";

        ApplicationInfo info = ((Context) obj).getApplicationInfo();

        return info != null
                ? String.valueOf(info.targetSdkVersion)
                : version;
    }
}
