/*
 * Bundles many small callbacks into one class: each instance pairs an integer kind with a target
 * object. Whichever callback interface the caller invokes casts the target to the type that kind
 * expects and runs one branch. The branches cover a gzip-compressed HTTP log upload, recording
 * dropped events read from a database cursor, download-screen progress updates and filling a
 * native ad view. Others handle follow-ups to finished tasks and player, decoder and DRM listener
 * notifications. The methods that switch on kind send every unlisted value to their default
 * branch, and the rest ignore kind; both fields are final, so one instance serves one target.
 */
package app.ads;

import all.language.translator.hub.ncert.books.study.material.MainActivity;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALDownloadPdf;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.abt.AbtException;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import app.configcache.ConfigCacheClient;
import app.configcache.ConfigContainer;
import app.configcache.ConfigStorage;
import app.crashlog.CrashLogger;
import settings.Settings;
import app.crashlytics.Executors;
import app.crashlytics.ReportResult;
import app.crashlytics.ReportSender;
import app.decoder.AbstractDecoder;
import com.google.firebase.encoders.EncodingException;
import downloader.Progress;
import downloader.ProgressListener;
import downloader.StartListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.datatransport.Encoding;
import app.log.TransportLog;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import persistence.EventStore;
import com.google.android.exoplayer2.Player;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import app.remoteconfig.ConfigActivator;
import app.response.LogResponse;
import app.transport.CctTransportBackend;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Consumer;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Several unrelated interfaces share this one class, so a caller must pair a kind with a target of
 * the matching type. A kind that a switching method does not list falls into that method's default
 * branch, which casts the target to that branch's type. A mismatched pairing therefore fails with
 * ClassCastException rather than being ignored.
 */
public final class CallbackDispatcher implements OnSuccessListener, NativeAd.OnNativeAdLoadedListener, StartListener, ProgressListener, EventStore.Function, ListenerSet.Event, ListenerSet.IterationFinishedEvent, Consumer, DecoderOutputBuffer.Owner, Continuation {
    // Selects which of the wrapped callbacks runs for the target.
    public final int kind;
    /**
     * The object each branch acts on, such as a download activity, a transport backend, a task
     * completion source or a player. Its runtime type must be the one the branch selected by kind
     * casts it to.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order. Nothing is
     * validated here, so a wrong pairing only shows when a callback runs.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Two roles share this method. Kind 18 sends one upload request and returns an HttpResponse.
     * Any other kind treats the argument as a cursor of dropped-event counts and returns null.
     * Checked exceptions raised inside, such as an IOException from reading the status code, are
     * rethrown unchanged through sneakyThrow.
     */
    @Override
    public Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 18: {
                    CctTransportBackend backend = (CctTransportBackend) this.target;
                    CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) obj;
                    // Fails fast with NullPointerException before any connection is opened if the
                    // backend is missing.
                    Objects.requireNonNull(backend);
                    TransportLog.info("Making request to: %s", request.url);
                    // openConnection only prepares the connection. The network is reached when the
                    // output stream is first requested inside the try below, which is why
                    // connection failures are caught there.
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30,000 ms, that is 30 seconds. The read
                    // timeout comes from the backend instance, so each backend can wait a
                    // different time for the reply.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Automatic redirects are turned off, so a 301, 302 or 307 reaches the status
                    // check below. There it is handed back to the caller together with the target
                    // URL instead of being followed here.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    // The format call fills the single %s, giving the header value
                    // "datatransport/3.1.7 android/".
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
                    // The body is written through a GZIPOutputStream below, so this header must
                    // stay in step with it. Accept-Encoding lets the server compress its reply,
                    // which is undone when the response is read.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The key header is added only when the request carries a key; a null key
                    // sends no header at all.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Try-with-resources closes the gzip stream before the connection stream.
                    // Closing the gzip stream writes its trailer, which completes the compressed
                    // body before the request is finished.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                        backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    // getResponseCode blocks until the server answers. An IOException here is not
                    // covered by the catches above; it reaches the outer catch and is rethrown by
                    // sneakyThrow.
                    int responseCode = connection.getResponseCode();
                    TransportLog.info("Status Code: %d", responseCode);
                    TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                    // For redirect codes the body is not read. If the Location header is absent,
                    // new URL(null) throws MalformedURLException, which leaves through
                    // sneakyThrow.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                    }
                    // Any other non-200 status, for example 404 or 503, is returned as is with no
                    // URL and a wait of 0, without reading the body.
                    if (responseCode != 200) {
                        return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                    }
                    // The body is decompressed only when the server labels it gzip. Otherwise the
                    // raw stream is parsed directly. Both streams are closed when the block ends.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        // Of the parsed response, only nextRequestMillis is kept and passed back
                        // to the caller in the HttpResponse.
                        long nextRequestMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestMillis;
                        return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis);
                    }
                }
                default: {
                    // This branch is reached for every kind other than 18, so its target must be
                    // the SQLite event store and its argument a Cursor.
                    SQLiteEventStore eventStore = (SQLiteEventStore) this.target;
                    Cursor cursor = (Cursor) obj;
                    Encoding encoding = EventStore.ENCODING;
                    Objects.requireNonNull(eventStore);
                    // moveToNext starts before the first row and visits each row once; an empty
                    // cursor records nothing.
                    while (cursor.moveToNext()) {
                        // Each row supplies the dropped count in column 0 and the log source name
                        // in column 1. For example, a row (12, "src") records 12 events dropped
                        // from "src" for being too old.
                        int eventCount = cursor.getInt(0);
                        String logSource = cursor.getString(1);
                        eventStore.recordLogEventDropped(eventCount, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource);
                    }
                    // The work is the recording side effect, so nothing meaningful is returned.
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Wrapped in throw so the compiler treats the catch as ending the method. sneakyThrow
            // itself throws the original throwable, so its return value is never produced.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns the download screen's progress bar determinate and makes its download button
     * unclickable once a download starts or resumes. Kinds 2, 4, 5, 11 and 14 each select a
     * screen, and any other value falls to the default screen.
     */
    @Override
    public void onStartOrResume() {
        switch (this.kind) {
            case 2:
                BIHARDownloadPdf biharActivity = (BIHARDownloadPdf) this.target;
                // Switching to determinate lets later setProgress calls from onProgress show a
                // real fill level instead of an endless animation.
                biharActivity.progressBar.setIndeterminate(false);
                biharActivity.downloadButton.setClickable(false);
                return;
            case 4:
                CBSEDownloadPdf cbseActivity = (CBSEDownloadPdf) this.target;
                cbseActivity.progressBar.setIndeterminate(false);
                cbseActivity.downloadButton.setClickable(false);
                return;
            case 5:
                CHHATTISGARHDownloadPdf chhattisgarhActivity = (CHHATTISGARHDownloadPdf) this.target;
                chhattisgarhActivity.progressBar.setIndeterminate(false);
                chhattisgarhActivity.downloadButton.setClickable(false);
                return;
            case 11:
                NEETJEEDownloadPdf neetJeeActivity = (NEETJEEDownloadPdf) this.target;
                neetJeeActivity.progressBar.setIndeterminate(false);
                neetJeeActivity.downloadButton.setClickable(false);
                return;
            case 14:
                TAMILDownloadPdf tamilActivity = (TAMILDownloadPdf) this.target;
                tamilActivity.progressBar.setIndeterminate(false);
                tamilActivity.downloadButton.setClickable(false);
                return;
            // Every kind not listed above lands here, so a dispatcher built for another interface
            // would fail this cast if it were passed in as a start listener.
            default:
                UPDownloadPdf upActivity = (UPDownloadPdf) this.target;
                upActivity.progressBar.setIndeterminate(false);
                upActivity.downloadButton.setClickable(false);
                return;
        }
    }

    /**
     * Reports download progress on one of five screens: kinds 3, 6, 7 and 8, with every other kind
     * going to the default screen. Each branch sets the bar percentage, writes "downloaded/total"
     * using that screen's own size formatter, then marks the bar determinate.
     */
    @Override
    public void onProgress(Progress progress) {
        switch (this.kind) {
            case 3:
                BookDownloadPdf bookDownloadPdf = (BookDownloadPdf) this.target;
                int bookDefault = BookDownloadPdf.DEFAULT_FLAG;
                Objects.requireNonNull(bookDownloadPdf);
                // The percentage uses integer division, so it truncates. For example, 5,242,880 of
                // 20,971,520 bytes gives 25, and 999 of 1000 gives 99. It reaches 100 only when
                // downloaded equals total. progress.totalBytes must be nonzero, or the division throws
                // ArithmeticException. The product is cast to int only after the division.
                bookDownloadPdf.progressBar.setProgress((int) ((progress.currentBytes * 100) / progress.totalBytes));
                // Both byte counts pass through the screen's formatMb helper and are joined by
                // "/", so the label reads as downloaded size over total size.
                bookDownloadPdf.Textpercentage.setText(bookDownloadPdf.formatMb(progress.currentBytes) + "/" + bookDownloadPdf.formatMb(progress.totalBytes));
                // Repeated on every update, so the bar stays determinate even if no start callback
                // ran first.
                bookDownloadPdf.progressBar.setIndeterminate(false);
                return;
            case 6:
                GateDownloadPdf gateDownloadPdf = (GateDownloadPdf) this.target;
                int gateDefault = GateDownloadPdf.DEFAULT_POSITION;
                Objects.requireNonNull(gateDownloadPdf);
                // Same truncating percentage as above. For example, 750 of 3000 bytes gives 25.
                gateDownloadPdf.progressBar.setProgress((int) ((progress.currentBytes * 100) / progress.totalBytes));
                // This screen formats sizes with its own formatFileSize helper, so its label style
                // can differ from the other screens.
                gateDownloadPdf.percentageText.setText(gateDownloadPdf.formatFileSize(progress.currentBytes) + "/" + gateDownloadPdf.formatFileSize(progress.totalBytes));
                gateDownloadPdf.progressBar.setIndeterminate(false);
                return;
            case 7:
                HARYANADownloadPdf haryanaDownloadPdf = (HARYANADownloadPdf) this.target;
                int haryanaDefault = HARYANADownloadPdf.defaultValue;
                Objects.requireNonNull(haryanaDownloadPdf);
                // The Haryana screen keeps its bar in progressHorizontal rather than progressBar.
                // The same percentage rule applies, and totalBytes must not be zero.
                haryanaDownloadPdf.progressHorizontal.setProgress((int) ((progress.currentBytes * 100) / progress.totalBytes));
                haryanaDownloadPdf.downloadingPercentage.setText(haryanaDownloadPdf.formatMb(progress.currentBytes) + "/" + haryanaDownloadPdf.formatMb(progress.totalBytes));
                haryanaDownloadPdf.progressHorizontal.setIndeterminate(false);
                return;
            case 8:
                KERALADownloadPdf keralaDownloadPdf = (KERALADownloadPdf) this.target;
                int keralaDefault = KERALADownloadPdf.DEFAULT_FLAG;
                Objects.requireNonNull(keralaDownloadPdf);
                // The percentage is cast to int only after dividing. For example, 1 of 3 bytes
                // gives 33.
                keralaDownloadPdf.progressBar.setProgress((int) ((progress.currentBytes * 100) / progress.totalBytes));
                keralaDownloadPdf.percentageText.setText(keralaDownloadPdf.formatSize(progress.currentBytes) + "/" + keralaDownloadPdf.formatSize(progress.totalBytes));
                keralaDownloadPdf.progressBar.setIndeterminate(false);
                return;
            default:
                MAHARASHTRADownloadPdf maharashtraDownloadPdf = (MAHARASHTRADownloadPdf) this.target;
                int maharashtraDefault = MAHARASHTRADownloadPdf.DEFAULT_VALUE;
                Objects.requireNonNull(maharashtraDownloadPdf);
                // The default branch serves every kind not listed in this switch. The same
                // truncating formula applies, so 1,000 of 1,000 bytes gives exactly 100.
                maharashtraDownloadPdf.progressBar.setProgress((int) ((progress.currentBytes * 100) / progress.totalBytes));
                maharashtraDownloadPdf.percentageText.setText(maharashtraDownloadPdf.formatSizeMb(progress.currentBytes) + "/" + maharashtraDownloadPdf.formatSizeMb(progress.totalBytes));
                maharashtraDownloadPdf.progressBar.setIndeterminate(false);
                return;
        }
    }

    /**
     * Builds a native ad view into the calling screen's placeholder frame; kinds 1, 10, 12, 13 and
     * 15 select a screen, and any other kind selects the default screen. Each branch inflates the
     * same ad layout, registers its subviews and shows or hides each optional asset by its null
     * check. Only then is the finished view added to the frame.
     */
    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // 4 is View.INVISIBLE. It becomes 0, View.VISIBLE, only when the ad names an advertiser.
        // Each branch returns, so the variable is set at most once per call.
        int advertiserVisibility = 4;
        switch (this.kind) {
            case 1: {
                ANDHRADownloadPdf activity = (ANDHRADownloadPdf) this.target;
                int activityDefault = ANDHRADownloadPdf.DEFAULT_MODE;
                // The ad placeholder must exist in the screen's current layout; otherwise
                // frameLayout is null and the addView at the end of this branch throws.
                FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
                // Inflated with a null parent, so the view has no parent yet. That is required for
                // the later addView, which rejects a view that already has one.
                NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdViewUtils.bindAdViews(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                // The nested helpers run from the innermost outward on the same ad view. The
                // outermost result decides the body branch: null makes the body slot invisible
                // (4), keeping its space, while anything else makes it visible (0) and fills it
                // with nativeAd.getBody().
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(nativeAdView, R.id.ad_advertiser), nativeAdView)) == null) {
                    AdViewUtils.setBodyVisibility(nativeAdView, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(nativeAdView, 0)).setText(nativeAd.getBody());
                }
                // A missing call to action leaves its button invisible but still taking space.
                // Otherwise the helper returns the button, which is made visible and given the
                // text.
                if (nativeAd.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(nativeAdView, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(nativeAdView, 0)).setText(nativeAd.getCallToAction());
                }
                // The icon alone is hidden with 8, View.GONE, so a missing icon also gives up its
                // layout space, unlike the fields set to 4.
                if (nativeAd.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(nativeAdView, 8);
                } else {
                    View iconView = nativeAdView.getIconView();
                    // If no icon view is registered on the ad view, this throws
                    // NullPointerException before binding.
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(nativeAd, (ImageView) iconView, nativeAdView, 0);
                }
                // Price and store follow the same pattern: null means invisible (4), and a value
                // means visible (0) with the text set.
                if (nativeAd.getPrice() == null) {
                    AdHelper.setPriceVisibility(nativeAdView, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(nativeAdView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(nativeAdView, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(nativeAdView, 0)).setText(nativeAd.getStore());
                }
                // A missing star rating hides the rating bar with 4. Otherwise the registered
                // rating view must exist, or requireNonNull throws.
                if (nativeAd.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(nativeAdView, 4);
                } else {
                    View starRatingView = nativeAdView.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(nativeAd, (RatingBar) starRatingView, nativeAdView, 0);
                }
                // Both branches leave advertiserView pointing at the registered advertiser view.
                // They differ in whether it was bound to the ad's advertiser text and in the
                // visibility passed on below.
                View advertiserView;
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, nativeAdView);
                    advertiserVisibility = 0;
                }
                // Runs before addView, so the ad view reaches the placeholder only after every
                // asset branch has been resolved.
                AdRequestFactory.attachAdView(advertiserView, advertiserVisibility, nativeAdView, nativeAd, frameLayout);
                frameLayout.addView(nativeAdView);
                return;
            }
            case 10: {
                // Same steps as kind 1, applied to the NCERT screen.
                NCERTDownloadPdf activity = (NCERTDownloadPdf) this.target;
                int activityDefault = NCERTDownloadPdf.defaultValue;
                FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
                NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdViewUtils.bindAdViews(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                // As in kind 1, only the outermost helper's result chooses between hiding the body
                // and showing nativeAd.getBody().
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(nativeAdView, R.id.ad_advertiser), nativeAdView)) == null) {
                    AdViewUtils.setBodyVisibility(nativeAdView, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(nativeAdView, 0)).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(nativeAdView, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(nativeAdView, 0)).setText(nativeAd.getCallToAction());
                }
                // The icon is again the one asset hidden with GONE (8) rather than INVISIBLE (4).
                if (nativeAd.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(nativeAdView, 8);
                } else {
                    View iconView = nativeAdView.getIconView();
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(nativeAd, (ImageView) iconView, nativeAdView, 0);
                }
                if (nativeAd.getPrice() == null) {
                    AdHelper.setPriceVisibility(nativeAdView, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(nativeAdView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(nativeAdView, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(nativeAdView, 0)).setText(nativeAd.getStore());
                }
                if (nativeAd.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(nativeAdView, 4);
                } else {
                    View starRatingView = nativeAdView.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(nativeAd, (RatingBar) starRatingView, nativeAdView, 0);
                }
                View advertiserView;
                // advertiserVisibility stays 4 on this path, so the advertiser slot is passed on
                // as invisible.
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, nativeAdView);
                    advertiserVisibility = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, advertiserVisibility, nativeAdView, nativeAd, frameLayout);
                frameLayout.addView(nativeAdView);
                return;
            }
            case 12: {
                // Same steps as kind 1, applied to the Punjab screen.
                PUNJABDownloadPdf activity = (PUNJABDownloadPdf) this.target;
                int activityDefault = PUNJABDownloadPdf.defaultIndex;
                FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
                NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdViewUtils.bindAdViews(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(nativeAdView, R.id.ad_advertiser), nativeAdView)) == null) {
                    AdViewUtils.setBodyVisibility(nativeAdView, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(nativeAdView, 0)).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(nativeAdView, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(nativeAdView, 0)).setText(nativeAd.getCallToAction());
                }
                // A null icon collapses its slot with GONE (8); a present one is bound into the
                // registered icon view.
                if (nativeAd.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(nativeAdView, 8);
                } else {
                    View iconView = nativeAdView.getIconView();
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(nativeAd, (ImageView) iconView, nativeAdView, 0);
                }
                if (nativeAd.getPrice() == null) {
                    AdHelper.setPriceVisibility(nativeAdView, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(nativeAdView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(nativeAdView, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(nativeAdView, 0)).setText(nativeAd.getStore());
                }
                if (nativeAd.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(nativeAdView, 4);
                } else {
                    View starRatingView = nativeAdView.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(nativeAd, (RatingBar) starRatingView, nativeAdView, 0);
                }
                View advertiserView;
                // When the ad names an advertiser, the visibility switches to 0 before the view is
                // attached.
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, nativeAdView);
                    advertiserVisibility = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, advertiserVisibility, nativeAdView, nativeAd, frameLayout);
                frameLayout.addView(nativeAdView);
                return;
            }
            case 13: {
                // Same steps as kind 1, applied to the Rajasthan screen.
                RAJASTHANDownloadPdf activity = (RAJASTHANDownloadPdf) this.target;
                int activityDefault = RAJASTHANDownloadPdf.defaultValue;
                FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
                NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdViewUtils.bindAdViews(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(nativeAdView, R.id.ad_advertiser), nativeAdView)) == null) {
                    AdViewUtils.setBodyVisibility(nativeAdView, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(nativeAdView, 0)).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(nativeAdView, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(nativeAdView, 0)).setText(nativeAd.getCallToAction());
                }
                if (nativeAd.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(nativeAdView, 8);
                } else {
                    View iconView = nativeAdView.getIconView();
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(nativeAd, (ImageView) iconView, nativeAdView, 0);
                }
                // A null price leaves the price slot invisible (4); a present one is shown with
                // its text.
                if (nativeAd.getPrice() == null) {
                    AdHelper.setPriceVisibility(nativeAdView, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(nativeAdView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(nativeAdView, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(nativeAdView, 0)).setText(nativeAd.getStore());
                }
                if (nativeAd.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(nativeAdView, 4);
                } else {
                    View starRatingView = nativeAdView.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(nativeAd, (RatingBar) starRatingView, nativeAdView, 0);
                }
                View advertiserView;
                // An absent advertiser keeps the view registered but passes visibility 4.
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, nativeAdView);
                    advertiserVisibility = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, advertiserVisibility, nativeAdView, nativeAd, frameLayout);
                frameLayout.addView(nativeAdView);
                return;
            }
            case 15: {
                // Same steps as kind 1, applied to the Telugu screen.
                TELUGUDownloadPdf activity = (TELUGUDownloadPdf) this.target;
                int activityDefault = TELUGUDownloadPdf.defaultValue;
                FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
                NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdViewUtils.bindAdViews(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(nativeAdView, R.id.ad_advertiser), nativeAdView)) == null) {
                    AdViewUtils.setBodyVisibility(nativeAdView, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(nativeAdView, 0)).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(nativeAdView, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(nativeAdView, 0)).setText(nativeAd.getCallToAction());
                }
                if (nativeAd.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(nativeAdView, 8);
                } else {
                    View iconView = nativeAdView.getIconView();
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(nativeAd, (ImageView) iconView, nativeAdView, 0);
                }
                // Price, store and star rating each hide with 4 when null, so their layout space
                // is kept.
                if (nativeAd.getPrice() == null) {
                    AdHelper.setPriceVisibility(nativeAdView, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(nativeAdView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(nativeAdView, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(nativeAdView, 0)).setText(nativeAd.getStore());
                }
                if (nativeAd.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(nativeAdView, 4);
                } else {
                    View starRatingView = nativeAdView.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(nativeAd, (RatingBar) starRatingView, nativeAdView, 0);
                }
                View advertiserView;
                // Only the branch with an advertiser binds its text and sets visibility 0.
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, nativeAdView);
                    advertiserVisibility = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, advertiserVisibility, nativeAdView, nativeAd, frameLayout);
                frameLayout.addView(nativeAdView);
                return;
            }
            default: {
                // Every kind not listed in this switch lands here and must carry a West Bengal
                // screen as its target. Otherwise the cast throws.
                WESTBENGALDownloadPdf activity = (WESTBENGALDownloadPdf) this.target;
                int activityDefault = WESTBENGALDownloadPdf.DEFAULT_VALUE;
                FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
                NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdViewUtils.bindAdViews(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(nativeAdView, R.id.ad_advertiser), nativeAdView)) == null) {
                    AdViewUtils.setBodyVisibility(nativeAdView, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(nativeAdView, 0)).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(nativeAdView, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(nativeAdView, 0)).setText(nativeAd.getCallToAction());
                }
                if (nativeAd.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(nativeAdView, 8);
                } else {
                    View iconView = nativeAdView.getIconView();
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(nativeAd, (ImageView) iconView, nativeAdView, 0);
                }
                if (nativeAd.getPrice() == null) {
                    AdHelper.setPriceVisibility(nativeAdView, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(nativeAdView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(nativeAdView, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(nativeAdView, 0)).setText(nativeAd.getStore());
                }
                if (nativeAd.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(nativeAdView, 4);
                } else {
                    View starRatingView = nativeAdView.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(nativeAd, (RatingBar) starRatingView, nativeAdView, 0);
                }
                View advertiserView;
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, nativeAdView);
                    advertiserVisibility = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, advertiserVisibility, nativeAdView, nativeAd, frameLayout);
                // The ad view was inflated without a parent, so adding it to the placeholder here
                // does not throw.
                frameLayout.addView(nativeAdView);
                return;
            }
        }
    }

    /**
     * Runs after a task finishes and turns its outcome into the next task's result. Kind 24
     * reports a sent crash report and yields a Boolean. Kind 25 copies the outcome into a
     * completion source and yields null. Every other kind finishes a config activation and yields
     * a Boolean.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        switch (this.kind) {
            case 24:
                ReportSender reportSender = (ReportSender) this.target;
                Objects.requireNonNull(reportSender);
                // On success the report id is logged and its file deleted, and the result is TRUE.
                // On failure a warning is logged, the file is not touched, and the result is
                // FALSE.
                if (task.isSuccessful()) {
                    ReportResult reportResult = (ReportResult) task.getResult();
                    CrashLogger crashLogger = CrashLogger.instance;
                    crashLogger.log(AdViewUtils.newStringBuilder("Crashlytics report successfully enqueued to DataTransport: ").append(reportResult.getId()).toString());
                    File file = reportResult.getFile();
                    // File.delete reports failure by returning false rather than throwing. That
                    // case is logged as an error, but the result stays TRUE because enqueueing
                    // already succeeded.
                    if (file.delete()) {
                        crashLogger.log(AdViewUtils.newStringBuilder("Deleted report file: ").append(file.getPath()).toString());
                    } else {
                        crashLogger.logError(AdViewUtils.newStringBuilder("Crashlytics could not delete report file: ").append(file.getPath()).toString(), null);
                    }
                    return Boolean.TRUE;
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                return Boolean.FALSE;
            case 25:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                ExecutorService executorService = Executors.executor;
                // trySetResult and trySetException return false instead of throwing
                // IllegalStateException when the source is already complete, so a second outcome
                // is ignored.
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                    return null;
                }
                Exception exception = task.getException();
                // A cancelled task is not successful and has a null exception, so in that case
                // requireNonNull throws NullPointerException instead of failing the source.
                Objects.requireNonNull(exception);
                taskCompletionSource.trySetException(exception);
                return null;
            default:
                ConfigActivator configActivator = (ConfigActivator) this.target;
                Objects.requireNonNull(configActivator);
                // A failed activation returns FALSE and leaves both the cache and the stored file
                // as they are.
                if (!task.isSuccessful()) {
                    return Boolean.FALSE;
                }
                ConfigCacheClient configCacheClient = configActivator.cacheClient;
                // The cached task is replaced with an already completed null task under the
                // client's own lock. The stored file is then deleted under the storage's lock. The
                // two locks are taken one after the other and never nested.
                synchronized (configCacheClient) {
                    configCacheClient.task = Tasks.forResult(null);
                }
                ConfigStorage configStorage = configCacheClient.storage;
                synchronized (configStorage) {
                    configStorage.context.deleteFile(configStorage.fileName);
                }
                // A null activated container is logged as an error, but the method still returns
                // TRUE because the activation itself succeeded.
                if (task.getResult() != null) {
                    JSONArray array = ((ConfigContainer) task.getResult()).experiments;
                    // Experiments are parsed only when a listener is registered. Parse and update
                    // failures are logged and do not change the TRUE result.
                    if (configActivator.listener != null) {
                        try {
                            List<Map<String, String>> experiments = ConfigActivator.parseExperiments(array);
                            configActivator.listener.update(experiments);
                        } catch (JSONException e) {
                            Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                        } catch (AbtException e2) {
                            Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                        }
                    }
                } else {
                    Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                }
                return Boolean.TRUE;
        }
    }

    /**
     * Reads the player's available commands when called and passes them to the listener, so each
     * listener sees the state at notification time.
     */
    @Override
    public void invoke(Object obj) {
        Player player = (Player) this.target;
        ((Player.Listener) obj).onAvailableCommandsChanged(player.getAvailableCommands());
    }

    /**
     * Wraps the collected flag set in a Player.Events and passes the player itself, letting one
     * listener call report several changes at once.
     */
    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        Player player = (Player) this.target;
        ((Player.Listener) obj).onEvents(player, new Player.Events(flagSet));
    }

    /**
     * Hands the fetched settings and the target screen to MainActivity.handleSettings; the cast
     * requires the success value to be a Settings.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        MainActivity.handleSettings((MainActivity) this.target, (Settings) obj);
    }

    /**
     * Returns a finished output buffer to the decoder's free pool. The argument must be the
     * decoder's PooledBuffer type, or the cast throws.
     */
    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer bufferPool) {
        AbstractDecoder abstractDecoder = (AbstractDecoder) this.target;
        AbstractDecoder.PooledBuffer buffer = (AbstractDecoder.PooledBuffer) bufferPool;
        Objects.requireNonNull(abstractDecoder);
        // The buffer is cleared (flags and subtitle reset) before it goes back into freeBuffers,
        // so the next user never sees data left from a previous decode.
        buffer.clear();
        // Once added to freeBuffers, the buffer may be handed out again, so the caller must not
        // keep using it after this call.
        abstractDecoder.freeBuffers.add(buffer);
    }

    /**
     * The target here is the exception to report, and each dispatcher passed in receives it
     * through drmSessionManagerError.
     */
    @Override
    public void accept(Object obj) {
        Exception exception = (Exception) this.target;
        ((DrmSessionEventListener.EventDispatcher) obj).drmSessionManagerError(exception);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it performs no check at run time. At the call
        // site T is inferred as RuntimeException, which lets checked exceptions escape without
        // being declared.
        throw (T) thrown;
    }
}
