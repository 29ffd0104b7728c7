/*
 * Routes callbacks from downloads, native ads, Play Services tasks, Crashlytics analytics, Remote
 * Config activation and ExoPlayer to one target object, with this single class implementing every
 * listener interface it serves. Each instance is built with a target and an integer kind. Each
 * callback casts target to the type it expects. Callbacks that serve several screens switch on
 * kind, and any unlisted value goes to that method's default branch. Both fields are final and
 * nothing else is stored, so the pair fixed at construction decides all behaviour. A kind and
 * target that don't match the invoked callback fail with ClassCastException when the callback
 * runs, not when the object is built.
 */
package app.ads;

import all.language.translator.hub.ncert.books.study.material.MainActivity;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSESectionActivity;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALDownloadPdf;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsAnalyticsListener;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.WithinAppServiceConnection;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import app.configcache.ConfigContainer;
import app.crashlog.CrashLogger;
import app.crashlytics.Executors;
import extractor.SeekTimestampConverter;
import app.remoteconfig.ActivateContinuation;
import app.remoteconfig.ConfigActivator;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import downloader.Progress;
import downloader.ProgressListener;
import downloader.StartListener;

/**
 * Shared callback object; {@code kind} selects which screen or component {@code target} is
 * and therefore which behaviour each callback runs.
 */
public final class ListenerDispatcher implements OnSuccessListener,
        StartListener,
        ProgressListener,
        NativeAd.OnNativeAdLoadedListener,
        OnCompleteListener,
        SynchronizationGuard.CriticalSection,
        ListenerSet.Event,
        SeekTimestampConverter,
        Deferred.DeferredHandler,
        Continuation,
        SuccessContinuation {
    /**
     * Chooses the branch in callbacks that serve several targets: onProgress uses 1, 12, 15, 16
     * and 17; onStartOrResume uses 2, 3, 5 and 9; onNativeAdLoaded uses 4, 6, 8, 10 and 13;
     * onComplete uses 7; and then(Object) uses 0. Any other value falls to that method's default
     * branch, and the remaining callbacks ignore kind entirely.
     */
    public final int kind;
    /**
     * The object each callback acts on, cast to the type that the callback, and where it switches
     * the kind, expects. It is never reassigned, so one instance always serves the same screen or
     * component.
     */
    public final Object target;

    /**
     * Turns a download progress report into a percentage on the bar and a current/total size text
     * for the screen chosen by kind. Each branch sets the progress value first and only then
     * clears indeterminate mode, so the bar becomes determinate already holding the new value.
     */
    @Override
    public final void onProgress(Progress progress) {
        // Kinds not listed here, including 0 and the values other callbacks use, fall to the
        // WESTBENGALDownloadPdf branch, where a target of another type throws ClassCastException.
        switch (this.kind) {
            case 1: {
                ANDHRADownloadPdf screen = (ANDHRADownloadPdf) this.target;
                int defaultValue = ANDHRADownloadPdf.DEFAULT_MODE;
                // Makes a null target fail here with NullPointerException, before any of its
                // fields are read.
                Objects.requireNonNull(screen);
                // progress.totalBytes must be non-zero, or integer division throws ArithmeticException.
                // Example: 5,242,880 of 20,971,520 bytes gives 524,288,000 / 20,971,520 = 25. The
                // product only overflows past Long.MAX_VALUE / 100 bytes.
                long percent = (progress.currentBytes * 100L) / progress.totalBytes;
                // The long result is narrowed to int. While currentBytes stays between 0 and
                // totalBytes the value is 0 to 100; a currentBytes above totalBytes passes a value
                // above 100.
                screen.progressBar.setProgress((int) percent);
                // Despite the field name, the text written is the two formatted sizes joined by a
                // slash, not the percent.
                TextView textView = screen.percentageText;
                StringBuilder sb = new StringBuilder();
                sb.append(screen.formatMegabytes(progress.currentBytes));
                sb.append("/");
                sb.append(screen.formatMegabytes(progress.totalBytes));
                textView.setText(sb.toString());
                // Cleared on every report, so a bar that was indeterminate when the download began
                // turns determinate on the first report and stays so.
                screen.progressBar.setIndeterminate(false);
                return;
            }
            // Kind 12 targets NCERTDownloadPdf, whose bar field is downloadProgress and whose
            // sizes are formatted by formatSizeMb.
            case 12: {
                NCERTDownloadPdf screen = (NCERTDownloadPdf) this.target;
                int defaultValue = NCERTDownloadPdf.defaultValue;
                Objects.requireNonNull(screen);
                // Same arithmetic as kind 1. progress.totalBytes must be non-zero.
                long percent = (progress.currentBytes * 100L) / progress.totalBytes;
                screen.downloadProgress.setProgress((int) percent);
                TextView textView = screen.percentageText;
                StringBuilder sb = new StringBuilder();
                sb.append(screen.formatSizeMb(progress.currentBytes));
                sb.append("/");
                sb.append(screen.formatSizeMb(progress.totalBytes));
                textView.setText(sb.toString());
                screen.downloadProgress.setIndeterminate(false);
                return;
            }
            // Kind 15 differs from kind 1 only in formatting both sizes with
            // PUNJABDownloadPdf.formatSize.
            case 15: {
                PUNJABDownloadPdf screen = (PUNJABDownloadPdf) this.target;
                int defaultIndex = PUNJABDownloadPdf.defaultIndex;
                Objects.requireNonNull(screen);
                long percent = (progress.currentBytes * 100L) / progress.totalBytes;
                screen.progressBar.setProgress((int) percent);
                TextView textView = screen.percentageText;
                StringBuilder sb = new StringBuilder();
                sb.append(screen.formatSize(progress.currentBytes));
                sb.append("/");
                sb.append(screen.formatSize(progress.totalBytes));
                textView.setText(sb.toString());
                screen.progressBar.setIndeterminate(false);
                return;
            }
            // Kind 16 writes the size text to downloadingPercentage instead of percentageText; the
            // percentage and bar steps are unchanged.
            case 16: {
                RAJASTHANDownloadPdf screen = (RAJASTHANDownloadPdf) this.target;
                int defaultValue = RAJASTHANDownloadPdf.defaultValue;
                Objects.requireNonNull(screen);
                long percent = (progress.currentBytes * 100L) / progress.totalBytes;
                screen.progressBar.setProgress((int) percent);
                TextView textView = screen.downloadingPercentage;
                StringBuilder sb = new StringBuilder();
                sb.append(screen.formatMegabytes(progress.currentBytes));
                sb.append("/");
                sb.append(screen.formatMegabytes(progress.totalBytes));
                textView.setText(sb.toString());
                screen.progressBar.setIndeterminate(false);
                return;
            }
            // Kind 17 uses the same fields and formatter names as kind 1, on a TELUGUDownloadPdf
            // target.
            case 17: {
                TELUGUDownloadPdf screen = (TELUGUDownloadPdf) this.target;
                int defaultValue = TELUGUDownloadPdf.defaultValue;
                Objects.requireNonNull(screen);
                long percent = (progress.currentBytes * 100L) / progress.totalBytes;
                screen.progressBar.setProgress((int) percent);
                TextView textView = screen.percentageText;
                StringBuilder sb = new StringBuilder();
                sb.append(screen.formatMegabytes(progress.currentBytes));
                sb.append("/");
                sb.append(screen.formatMegabytes(progress.totalBytes));
                textView.setText(sb.toString());
                screen.progressBar.setIndeterminate(false);
                return;
            }
            // Reached by every kind not listed above; its size text uses formatSizeMb, as kind 12
            // does.
            default: {
                WESTBENGALDownloadPdf screen = (WESTBENGALDownloadPdf) this.target;
                int DEFAULT_VALUE = WESTBENGALDownloadPdf.DEFAULT_VALUE;
                Objects.requireNonNull(screen);
                long percent = (progress.currentBytes * 100L) / progress.totalBytes;
                screen.progressBar.setProgress((int) percent);
                TextView textView = screen.percentageText;
                StringBuilder sb = new StringBuilder();
                sb.append(screen.formatSizeMb(progress.currentBytes));
                sb.append("/");
                sb.append(screen.formatSizeMb(progress.totalBytes));
                textView.setText(sb.toString());
                screen.progressBar.setIndeterminate(false);
                return;
            }
        }
    }

    /**
     * Runs once the deferred AnalyticsConnector provider is ready. It registers a Crashlytics
     * analytics listener and, if that succeeds, points the session's breadcrumb source and event
     * logger at objects backed by the connector. target must be the AnalyticsDeferredProxy that
     * owns breadcrumbHandlerList, breadcrumbSource and analyticsEventLogger.
     */
    @Override
    public final void handle(Provider provider) {
        AnalyticsDeferredProxy session = (AnalyticsDeferredProxy) this.target;
        Objects.requireNonNull(session);
        CrashLogger logger = CrashLogger.instance;
        logger.log("AnalyticsConnector now available.");
        // The provider's value is cast to AnalyticsConnector; a provider of another type throws
        // ClassCastException before anything is registered.
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        // Built before registration so the blocking logger below can wrap it; if neither origin
        // accepts the listener, it is dropped unused.
        CrashlyticsOriginAnalyticsEventLogger connectorLogger = new CrashlyticsOriginAnalyticsEventLogger(connector);
        CrashlyticsAnalyticsListener listener = new CrashlyticsAnalyticsListener();
        // Register under the Crashlytics origin first, then fall back to the older origin.
        AnalyticsConnector.AnalyticsConnectorHandle handle = connector.registerAnalyticsConnectorListener("clx", listener);
        // A null handle means the first origin refused the listener, so the second one is tried.
        // The debug note is written only when the tag is loggable at level 3.
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.registerAnalyticsConnectorListener("crash", listener);
            // A handle from the older origin still counts as registered; it only adds a warning.
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // Reached with a handle from either origin; from here on both paths behave the same.
        if (handle != null) {
            logger.log("Registered Firebase Analytics listener.");
            // The receiver and logger are created before the lock is taken, so only the copy of
            // handlers and the four assignments run while it is held.
            BreadcrumbAnalyticsEventReceiver breadcrumbReceiver = new BreadcrumbAnalyticsEventReceiver();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            BlockingAnalyticsEventLogger eventLogger = new BlockingAnalyticsEventLogger(connectorLogger);
            // Holding the session's monitor makes the handler copy and the four assignments one
            // step for any code that also locks the session. Such code cannot add a handler
            // between the copy and the switch of breadcrumbSource.
            synchronized (session) {
                // Handlers queued while no connector existed are registered with the new receiver
                // in list order; an empty list registers nothing.
                for (BreadcrumbHandler pending : session.breadcrumbHandlerList) {
                    breadcrumbReceiver.registerBreadcrumbHandler(pending);
                }
                // The listener and the session are given the same two objects, so from now on both
                // refer to one receiver and one logger.
                listener.breadcrumbEventReceiver = breadcrumbReceiver;
                listener.crashlyticsOriginEventReceiver = eventLogger;
                session.breadcrumbSource = breadcrumbReceiver;
                session.analyticsEventLogger = eventLogger;
            }
            return;
        }
        // Neither origin returned a handle, so the session keeps its previous breadcrumb source
        // and event logger unchanged.
        logger.logError("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    /**
     * Called when a download starts or resumes. It makes the screen's bar determinate and stops
     * the download button from responding to taps.
     */
    @Override
    public final void onStartOrResume() {
        // Only kinds 2, 3, 5 and 9 have their own branches; any other kind treats target as a
        // MAHARASHTRADownloadPdf.
        switch (this.kind) {
            case 2: {
                BookDownloadPdf screen = (BookDownloadPdf) this.target;
                screen.progressBar.setIndeterminate(false);
                screen.Downloadbtn.setClickable(false);
                return;
            }
            case 3: {
                GateDownloadPdf screen = (GateDownloadPdf) this.target;
                screen.progressBar.setIndeterminate(false);
                screen.downloadButton.setClickable(false);
                return;
            }
            case 5: {
                // Kind 5's bar field is progressHorizontal; otherwise the steps match the other
                // branches.
                HARYANADownloadPdf screen = (HARYANADownloadPdf) this.target;
                screen.progressHorizontal.setIndeterminate(false);
                screen.downloadButton.setClickable(false);
                return;
            }
            case 9: {
                KERALADownloadPdf screen = (KERALADownloadPdf) this.target;
                screen.progressBar.setIndeterminate(false);
                screen.downloadButton.setClickable(false);
                return;
            }
            default: {
                MAHARASHTRADownloadPdf screen = (MAHARASHTRADownloadPdf) this.target;
                screen.progressBar.setIndeterminate(false);
                screen.downloadButton.setClickable(false);
                return;
            }
        }
    }

    /**
     * Handles task completion for two targets. Kind 7 reports a failed fetch on an
     * ICSESectionActivity, and every other kind finishes a WithinAppServiceConnection.BindRequest.
     */
    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 7: {
                ICSESectionActivity screen = (ICSESectionActivity) this.target;
                int NO_FLAGS = ICSESectionActivity.NO_FLAGS;
                Objects.requireNonNull(screen);
                // Only failure produces feedback; a successful task returns without touching the
                // screen.
                if (!task.isSuccessful()) {
                    // Toast.show needs a thread with a Looper, so this listener must be delivered
                    // on one, such as the main thread.
                    Toast.makeText(screen, "Fetch failed", 0).show();
                    return;
                }
                return;
            }
            default: {
                // The default branch ignores the task's outcome, so finish() is called whether the
                // task succeeded or not.
                WithinAppServiceConnection.BindRequest request = (WithinAppServiceConnection.BindRequest) this.target;
                request.finish();
                return;
            }
        }
    }

    /**
     * Builds and shows a native ad on the screen chosen by kind. Each branch inflates
     * R.layout.ad_unified and registers its asset views by id through the helper classes. It then
     * fills or hides each optional asset depending on whether NativeAd returns null for it.
     * Finally it passes the advertiser view and a visibility value to attachAdView and adds the ad
     * view to the fl_adplaceholder frame.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        int kind = this.kind;
        // Shared by all branches. It starts at 4 and becomes 0 only when the ad has an advertiser,
        // then goes to attachAdView with the advertiser view. For example, getAdvertiser()
        // returning null leaves 4, and a name sets 0.
        int i = 4;
        // Kinds 4, 6, 8, 10 and 13 have branches; every other kind, including 0, treats target as
        // an ODISHADownloadPdf.
        switch (kind) {
            case 4: {
                GSEBDownloadPdf screen = (GSEBDownloadPdf) this.target;
                int noneValue = GSEBDownloadPdf.noneValue;
                // The screen's current layout must contain fl_adplaceholder. frameLayout is used
                // with no null check, so a layout without it throws NullPointerException by the
                // final addView.
                FrameLayout frameLayout = (FrameLayout) screen.findViewById(R.id.fl_adplaceholder);
                // Inflated with no parent, so the ad view stays detached until it is added to the
                // frame at the end of this branch.
                NativeAdView nativeAdView = (NativeAdView) screen.getLayoutInflater().inflate(R.layout.ad_unified, (ViewGroup) null);
                // The requireNonNull checks below throw NullPointerException if getIconView,
                // getStarRatingView or getAdvertiserView still returns null after these
                // registration calls.
                AdViewUtils.bindAdViews(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                View registeredView = AdRequestFactory.setAdvertiserViewAndGetHeadline(nativeAdView, R.id.ad_advertiser);
                // A null from bindMediaAndGetBody passes 4 to setBodyVisibility. Otherwise the
                // view returned for 0 is given nativeAd.getBody() as text.
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, (TextView) registeredView, nativeAdView)) == null) {
                    AdViewUtils.setBodyVisibility(nativeAdView, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(nativeAdView, 0)).setText(nativeAd.getBody());
                }
                // Each optional asset follows the same rule: a null getter result passes 4 to its
                // visibility helper, while a value passes 0 and the returned view receives the
                // text.
                if (nativeAd.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(nativeAdView, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(nativeAdView, 0)).setText(nativeAd.getCallToAction());
                }
                // The icon is the one asset that passes 8 when missing instead of 4.
                if (nativeAd.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(nativeAdView, 8);
                } else {
                    View iconView = nativeAdView.getIconView();
                    // When the ad has an icon but no icon view was registered, this fails with
                    // NullPointerException before bindIcon runs.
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
                // The advertiser view is fetched and checked on both paths, so attachAdView always
                // gets a non-null view; only the visibility value differs.
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, nativeAdView);
                    i = 0;
                }
                // attachAdView also receives the frame, and the ad view is added only after it
                // returns, so its work on nativeAdView happens while the view is still detached.
                AdRequestFactory.attachAdView(advertiserView, i, nativeAdView, nativeAd, frameLayout);
                frameLayout.addView(nativeAdView);
                return;
            }
            // Kind 6 repeats kind 4 step for step with an ICSEDownloadPdf target. A change to one
            // ad branch must be copied to the others to keep every screen's ad alike.
            case 6: {
                ICSEDownloadPdf screen = (ICSEDownloadPdf) this.target;
                int NO_FLAGS = ICSEDownloadPdf.NO_FLAGS;
                FrameLayout frameLayout = (FrameLayout) screen.findViewById(R.id.fl_adplaceholder);
                NativeAdView nativeAdView = (NativeAdView) screen.getLayoutInflater().inflate(R.layout.ad_unified, (ViewGroup) null);
                AdViewUtils.bindAdViews(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                View registeredView = AdRequestFactory.setAdvertiserViewAndGetHeadline(nativeAdView, R.id.ad_advertiser);
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, (TextView) registeredView, nativeAdView)) == null) {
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
                    View iconView2 = nativeAdView.getIconView();
                    Objects.requireNonNull(iconView2);
                    MediaDrmFactory.bindIcon(nativeAd, (ImageView) iconView2, nativeAdView, 0);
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
                    View starRatingView2 = nativeAdView.getStarRatingView();
                    Objects.requireNonNull(starRatingView2);
                    AdHelper.bindRating(nativeAd, (RatingBar) starRatingView2, nativeAdView, 0);
                }
                View advertiserView;
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, nativeAdView);
                    i = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, i, nativeAdView, nativeAd, frameLayout);
                frameLayout.addView(nativeAdView);
                return;
            }
            // Kind 8 follows the same sequence as kind 4, on a KARNATAKADownloadPdf target.
            case 8: {
                KARNATAKADownloadPdf screen = (KARNATAKADownloadPdf) this.target;
                int defaultValue = KARNATAKADownloadPdf.DEFAULT_CODE;
                FrameLayout frameLayout = (FrameLayout) screen.findViewById(R.id.fl_adplaceholder);
                NativeAdView nativeAdView = (NativeAdView) screen.getLayoutInflater().inflate(R.layout.ad_unified, (ViewGroup) null);
                AdViewUtils.bindAdViews(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                View registeredView = AdRequestFactory.setAdvertiserViewAndGetHeadline(nativeAdView, R.id.ad_advertiser);
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, (TextView) registeredView, nativeAdView)) == null) {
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
                    View iconView3 = nativeAdView.getIconView();
                    Objects.requireNonNull(iconView3);
                    MediaDrmFactory.bindIcon(nativeAd, (ImageView) iconView3, nativeAdView, 0);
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
                    View starRatingView3 = nativeAdView.getStarRatingView();
                    Objects.requireNonNull(starRatingView3);
                    AdHelper.bindRating(nativeAd, (RatingBar) starRatingView3, nativeAdView, 0);
                }
                View advertiserView;
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, nativeAdView);
                    i = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, i, nativeAdView, nativeAd, frameLayout);
                frameLayout.addView(nativeAdView);
                return;
            }
            // Kind 10 follows the same sequence, on a MADHYADownloadPdf target.
            case 10: {
                MADHYADownloadPdf screen = (MADHYADownloadPdf) this.target;
                int INITIAL_VALUE = MADHYADownloadPdf.INITIAL_VALUE;
                FrameLayout frameLayout = (FrameLayout) screen.findViewById(R.id.fl_adplaceholder);
                NativeAdView nativeAdView = (NativeAdView) screen.getLayoutInflater().inflate(R.layout.ad_unified, (ViewGroup) null);
                AdViewUtils.bindAdViews(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                View registeredView = AdRequestFactory.setAdvertiserViewAndGetHeadline(nativeAdView, R.id.ad_advertiser);
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, (TextView) registeredView, nativeAdView)) == null) {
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
                    View iconView4 = nativeAdView.getIconView();
                    Objects.requireNonNull(iconView4);
                    MediaDrmFactory.bindIcon(nativeAd, (ImageView) iconView4, nativeAdView, 0);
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
                    View starRatingView4 = nativeAdView.getStarRatingView();
                    Objects.requireNonNull(starRatingView4);
                    AdHelper.bindRating(nativeAd, (RatingBar) starRatingView4, nativeAdView, 0);
                }
                View advertiserView;
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, nativeAdView);
                    i = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, i, nativeAdView, nativeAd, frameLayout);
                frameLayout.addView(nativeAdView);
                return;
            }
            // Kind 13 follows the same sequence, on a NIOSDownloadPdf target.
            case 13: {
                NIOSDownloadPdf screen = (NIOSDownloadPdf) this.target;
                int defaultValue = NIOSDownloadPdf.DEFAULT_FLAG;
                FrameLayout frameLayout = (FrameLayout) screen.findViewById(R.id.fl_adplaceholder);
                NativeAdView nativeAdView = (NativeAdView) screen.getLayoutInflater().inflate(R.layout.ad_unified, (ViewGroup) null);
                AdViewUtils.bindAdViews(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                View registeredView = AdRequestFactory.setAdvertiserViewAndGetHeadline(nativeAdView, R.id.ad_advertiser);
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, (TextView) registeredView, nativeAdView)) == null) {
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
                    View iconView5 = nativeAdView.getIconView();
                    Objects.requireNonNull(iconView5);
                    MediaDrmFactory.bindIcon(nativeAd, (ImageView) iconView5, nativeAdView, 0);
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
                    View starRatingView5 = nativeAdView.getStarRatingView();
                    Objects.requireNonNull(starRatingView5);
                    AdHelper.bindRating(nativeAd, (RatingBar) starRatingView5, nativeAdView, 0);
                }
                View advertiserView;
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, nativeAdView);
                    i = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, i, nativeAdView, nativeAd, frameLayout);
                frameLayout.addView(nativeAdView);
                return;
            }
            // Reached by every kind not listed above; target must be an ODISHADownloadPdf, or the
            // cast throws.
            default: {
                ODISHADownloadPdf screen = (ODISHADownloadPdf) this.target;
                int defaultFlag = ODISHADownloadPdf.defaultFlag;
                FrameLayout frameLayout = (FrameLayout) screen.findViewById(R.id.fl_adplaceholder);
                NativeAdView nativeAdView = (NativeAdView) screen.getLayoutInflater().inflate(R.layout.ad_unified, (ViewGroup) null);
                AdViewUtils.bindAdViews(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                View registeredView = AdRequestFactory.setAdvertiserViewAndGetHeadline(nativeAdView, R.id.ad_advertiser);
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, (TextView) registeredView, nativeAdView)) == null) {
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
                    View iconView6 = nativeAdView.getIconView();
                    Objects.requireNonNull(iconView6);
                    MediaDrmFactory.bindIcon(nativeAd, (ImageView) iconView6, nativeAdView, 0);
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
                    View starRatingView6 = nativeAdView.getStarRatingView();
                    Objects.requireNonNull(starRatingView6);
                    AdHelper.bindRating(nativeAd, (RatingBar) starRatingView6, nativeAdView, 0);
                }
                View advertiserView;
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = nativeAdView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, nativeAdView);
                    i = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, i, nativeAdView, nativeAd, frameLayout);
                frameLayout.addView(nativeAdView);
                return;
            }
        }
    }

    /**
     * Success continuation with two uses. Kind 0 discards the ConfigContainer it receives and
     * completes with the FetchResponse held in target. Any other kind starts activation on the
     * ConfigActivator held in target.
     */
    @Override
    public final Task then(Object obj) {
        switch (this.kind) {
            case 0: {
                ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) this.target;
                ConfigContainer container = (ConfigContainer) obj;
                // Tasks.forResult returns an already-completed task, so the chain continues with
                // the response without waiting.
                return Tasks.forResult(response);
            }
            default: {
                ConfigActivator remoteConfig = (ConfigActivator) this.target;
                // The incoming value is cast to Void and not used; only the activator's two caches
                // are read.
                Void ignored = (Void) obj;
                // Both Task objects are also handed to ActivateContinuation, which can then read
                // each one's own result or failure after the join.
                Task<ConfigContainer> fetchedTask = remoteConfig.cacheClient.get();
                Task<ConfigContainer> activatedTask = remoteConfig.activatedCacheClient.get();
                // whenAllComplete succeeds even if either input fails, so the continuation must
                // check each task itself. It runs on remoteConfig.executor instead of the thread that
                // completed the tasks.
                return Tasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(remoteConfig.executor, new ActivateContinuation(remoteConfig, fetchedTask, activatedTask));
            }
        }
    }

    /**
     * Copies a task's outcome into the TaskCompletionSource held in target, regardless of kind.
     * The try methods do nothing instead of throwing when the source has already completed, so
     * only the first outcome delivered to that source takes effect.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = Executors.executor;
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        // A task that is neither successful nor carrying an exception makes this throw
        // NullPointerException, leaving the source incomplete.
        Objects.requireNonNull(exception);
        taskCompletionSource.trySetException(exception);
        // null is this continuation's own result, not the value forwarded to the source.
        return null;
    }

    /**
     * Stores the pair without checks; a target of the wrong type shows up only as
     * ClassCastException when a callback casts it.
     */
    public ListenerDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * As a SeekTimestampConverter, target must be a FlacStreamMetadata, whose getSampleNumber
     * turns a time in microseconds into a sample index. For example, 500,000 µs at 44,100 Hz gives
     * 22,050.
     */
    @Override
    public final long timeUsToTargetTime(long value) {
        return ((FlacStreamMetadata) this.target).getSampleNumber(value);
    }

    /**
     * As a ListenerSet.Event, ListenerSet calls this once for each registered listener; target
     * must be the Player and obj each Player.Listener.
     */
    @Override
    public final void invoke(Object obj) {
        // Reads player.getMediaMetadata() at delivery time, so each listener gets the value current when it is
        // invoked.
        Player player = (Player) this.target;
        ((Player.Listener) obj).onMediaMetadataChanged(player.getMediaMetadata());
    }

    /**
     * Critical-section body: clears client metrics on the errors object of the loading.Loader held
     * in target, and returns null as the section's result.
     */
    @Override
    public final Object execute() {
        ((loading.Loader) this.target).errors.resetClientMetrics();
        return null;
    }

    /**
     * OnSuccessListener for a task whose result is a Settings; target must be the MainActivity
     * that receives it.
     */
    @Override
    public final void onSuccess(Object obj) {
        // Passes the activity and the cast result to a static handler. The result must be a
        // Settings, or the cast throws.
        MainActivity.onResultReceived((MainActivity) this.target, (settings.Settings) obj);
    }

}
