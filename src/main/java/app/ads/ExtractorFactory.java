/*
 * Provides one integer-coded object that can stand in for many callback and factory interfaces,
 * with preset shared instances for common codes. Some methods branch on kind, choosing a media
 * extractor, a database query or encoder, a success or failure report, or a lenient or strict JSON
 * reader; the rest behave the same for every instance. No method writes a field, so one preset
 * instance can serve every call site.
 */
package app.ads;

import all.language.translator.hub.ncert.books.study.material.MainActivity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.JsonReader;

import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import registrar.FirebaseCommonRegistrar;

import app.metadata.ComponentFactory;

import dispatch.Dispatcher;

import json.Encoders;

import com.google.firebase.encoders.config.Configurator;

import com.google.android.exoplayer2.extractor.Extractor;
import extractors.ExtractorsConfig;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import com.google.android.exoplayer2.extractor.flv.FlvExtractor;

import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;

import com.google.android.exoplayer2.extractor.ogg.OggExtractor;

import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlaybackException;

import report.CrashReport;

import com.google.firebase.encoders.config.EncoderConfig;

import status.Status;

import storage.ContextReader;
import persistence.EventStore;

import com.google.android.datatransport.Transformer;

import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

import com.google.android.exoplayer2.extractor.wav.WavExtractor;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

/**
 * Stateless callback shared by many call sites; {@code kind} selects the behaviour.
 */
public final class ExtractorFactory implements OnCompleteListener, EventStore.Function, ListenerSet.Event, Consumer,
        ExtractorsFactory, ComponentFactory.Extractor, Configurator, Encoders.Parser, Transformer,
        Continuation {

    /**
     * Preset instances exist only for these codes; other codes, such as 11 or 20, need a new
     * instance.
     */
    public static final ExtractorFactory kindZero = new ExtractorFactory(0);
    public static final ExtractorFactory kindTwo = new ExtractorFactory(2);
    public static final ExtractorFactory kindThree = new ExtractorFactory(3);

    public static final ExtractorFactory kindSix = new ExtractorFactory(6);
    public static final ExtractorFactory kindTen = new ExtractorFactory(10);
    public static final ExtractorFactory kindTwelve = new ExtractorFactory(12);
    public static final ExtractorFactory kindThirteen = new ExtractorFactory(13);
    public static final ExtractorFactory kindFourteen = new ExtractorFactory(14);
    public static final ExtractorFactory kindFifteen = new ExtractorFactory(15);
    public static final ExtractorFactory kindSixteen = new ExtractorFactory(16);
    public static final ExtractorFactory kindEighteen = new ExtractorFactory(18);
    public static final ExtractorFactory kindNineteen = new ExtractorFactory(19);
    public static final ExtractorFactory kindTwentyTwo = new ExtractorFactory(22);
    public static final ExtractorFactory kindTwentyThree = new ExtractorFactory(23);
    public final int kind;

    public ExtractorFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Each call builds a new single-element array with a fresh extractor, so callers never share
     * extractor state.
     */
    public final Extractor[] createExtractors() {
        // Codes 10 to 14 pick FLV, fragmented MP4, Ogg, AC-3 and TS in turn; every other code,
        // including the preset ones outside that range, gets a WAV extractor.
        switch (kind) {
            case 10:
                FlvExtractor flvExtractor = new FlvExtractor();
                return new Extractor[]{flvExtractor};
            case 11:
                FragmentedMp4Extractor mp4Extractor = new FragmentedMp4Extractor();
                return new Extractor[]{mp4Extractor};
            case 12:

                OggExtractor oggExtractor = new OggExtractor();
                return new Extractor[]{oggExtractor};
            case 13:


                Ac3Extractor ac3Extractor = new Ac3Extractor();
                return new Extractor[]{ac3Extractor};
            case 14:

                TsExtractor tsExtractor = new TsExtractor();
                return new Extractor[]{tsExtractor};
            default:

                WavExtractor wavExtractor = new WavExtractor();
                return new Extractor[]{wavExtractor};

        }

    }

    @Override
    public final Object apply(Object input) {
        // Code 2 treats input as a database; any other code treats it as a crash report.
        switch (kind) {
            case 2:
                SQLiteDatabase database = (SQLiteDatabase) input;
                // The join on e.context_id = t._id with DISTINCT selects each transport context
                // that has at least one event, once; ContextReader.TRANSPORT_CONTEXTS turns the
                // rows into the list.
                return (List) EventStore.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), ContextReader.TRANSPORT_CONTEXTS);
            default:
                // The encoder's text is converted to UTF-8 bytes, so the result is a byte array.
                return Encoders.REPORT_ENCODER.encode((CrashReport) input).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public final void accept(Object callback) {
        // Only code 8 reports success; every other code reports failure.
        switch (kind) {
            case 8:
                ((Dispatcher.Callback) callback).onSuccess();
                return;
            default:
                ((Dispatcher.Callback) callback).onFailure();
                return;
        }
    }

    @Override
    public final Object read(JsonReader reader) {
        switch (kind) {
            // Code 20 reads leniently; all others read strictly.
            case 20:
                return Encoders.readLenient(reader);
            default:
                return Encoders.readStrict(reader);
        }
    }

    /**
     * For every code, tells a player listener about an unexpected playback error wrapping a
     * timeout exception.
     */
    @Override
    public final void invoke(Object event) {
        ((Player.Listener) event).onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));

    }

    @Override
    public final String extract(Object input) {
        Context context = (Context) input;
        // getInstallerPackageName returns null when no installer is recorded, as for a sideloaded
        // app; that case yields an empty string instead of a cleaned value.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (kind) {
            default:
                int flags = ExtractorsConfig.FLAGS;
                // The URI and response headers are ignored; the choice depends only on kind.
                return createExtractors();
        }
    }

    @Override
    public final void configure(EncoderConfig builder) {
        // No code changes the builder, so configuration does nothing.
        switch (kind) {
            default:
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Completion is passed on without inspecting the task's result here.
        MainActivity.onTaskComplete(task);
    }

    @Override
    public final Object then(Task task) {
        // Every code returns the boxed integer 403, whatever the task's outcome.
        switch (kind) {
            default:
                Object status = Status.DEFAULT;
                return 403;
        }
    }
}
