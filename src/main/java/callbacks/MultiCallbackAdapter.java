/*
 * Adapts one object to eleven callback interfaces. Each instance holds a target object and an
 * integer kind, both set once by the constructor. Every callback casts target to the class it
 * needs. The download-progress, download-start, native-ad and critical-section callbacks also
 * switch on kind to choose that class; the other callbacks ignore kind, so an instance is usable
 * only for the callbacks whose expected class matches its target. The callbacks update download
 * screens' progress widgets, fill an ad layout from a loaded native ad, turn a response Bundle
 * into a string or an IOException, group cursor rows into a map, schedule transport contexts,
 * evaluate an expression, cancel a future and record breadcrumb handlers; no state is shared
 * between them beyond the two final fields.
 */
package callbacks;

import app.ads.AdHelper;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.MediaDrmFactory;

import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPDownloadPdf;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import scheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import persistence.EventStore;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.TransportContext;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.regex.Pattern;

import com.google.android.datatransport.Encoding;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import downloader.Progress;
import downloader.ProgressListener;
import downloader.StartListener;

import expressions.ExpressionMatcher;

import player.VideoFrameReleaseHelper;

import com.google.firebase.crashlytics.CrashlyticsNativeComponentDeferredProxy;

import com.google.firebase.messaging.GmsRpc;

// One adapter for many callback interfaces; kind selects how the target is handled.
public final class MultiCallbackAdapter implements ProgressListener, NativeAd.OnNativeAdLoadedListener, StartListener, EventStore.Function, SynchronizationGuard.CriticalSection, ExpressionMatcher.Visitor, VideoFrameReleaseHelper.DisplayListener, BreadcrumbSource, Deferred.DeferredHandler, Continuation, OnCompleteListener {
    /**
     * Selects which branch of each callback runs, and so which class target is cast to. Progress:
     * 0, 2, 3, 12, 15, anything else. Start: 5, 7, 8, 10, 13, anything else. Native ad: 1, 4, 6,
     * 9, anything else. Critical section (execute): 17, anything else. A kind that does not match target's class fails
     * with ClassCastException at the cast.
     */
    public final int kind;

    /**
     * The object every callback acts on. Each callback casts it on every call to the class that
     * callback (and, where used, kind) demands; nothing checks its type up front, so a mismatch
     * shows up only when that callback fires.
     */
    public final Object target;

    /**
     * Derives a per-frame duration in nanoseconds from the display's refresh rate and stores it,
     * plus 80 percent of it, on the VideoFrameReleaseHelper target. At 60 Hz, 1e9 / 60 truncates
     * to 16666666 ns, and the second value is 16666666 * 80 / 100 = 13333332. With no display,
     * both fields get Long.MIN_VALUE + 1 and a warning is logged. Kind is not consulted.
     */
    public final void updateFrameRate(Display display) {
        VideoFrameReleaseHelper vfrh = (VideoFrameReleaseHelper) this.target;
        Objects.requireNonNull(vfrh);
        long offset;
        if (display != null) {
            // The long cast truncates the double quotient toward zero, so fractional nanoseconds
            // are dropped.
            long refreshRate = (long) (1.0E9d / ((double) display.getRefreshRate()));
            vfrh.frameDurationNs = refreshRate;
            // Multiplying before dividing keeps integer precision; dividing first would give
            // 16666666 / 100 * 80 = 13333280 instead of 13333332.
            offset = (refreshRate * 80) / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            offset = -9223372036854775807L;
            vfrh.frameDurationNs = -9223372036854775807L;
        }
        // Assigned after either branch, so releaseTimeNs is overwritten on every call, whichever
        // path ran.
        vfrh.releaseTimeNs = offset;
    }

    /**
     * Shows a download's progress on one of six screen classes chosen by kind. Every branch does
     * the same three steps on its own widgets: set the bar to a whole percent, show current/total
     * through that screen's own size formatter, and switch the bar to determinate. totalBytes must
     * be nonzero, since long division by zero throws ArithmeticException.
     */
    @Override
    public final void onProgress(Progress progress) {
        switch (this.kind) {
            case 0:
                BIHARDownloadPdf biharDownloadPdf = (BIHARDownloadPdf) this.target;
                int biharIndex = BIHARDownloadPdf.DEFAULT_INDEX;
                Objects.requireNonNull(biharDownloadPdf);
                // Integer percent: 3,500,000 of 10,000,000 bytes gives 350,000,000 / 10,000,000 =
                // 35. Multiplying first keeps partial downloads from truncating to 0; the product
                // stays in long range while currentBytes is below about 9.2e16.
                long biharPercent = (progress.currentBytes * 100) / progress.totalBytes;
                // The long percent fits an int whenever currentBytes does not exceed totalBytes.
                biharDownloadPdf.progressBar.setProgress((int) biharPercent);
                biharDownloadPdf.percentageText.setText(biharDownloadPdf.formatSize(progress.currentBytes) + "/" + biharDownloadPdf.formatSize(progress.totalBytes));
                biharDownloadPdf.progressBar.setIndeterminate(false);
                return;
            case 2:
                CBSEDownloadPdf cBSEDownloadPdf = (CBSEDownloadPdf) this.target;
                int cbsePosition = CBSEDownloadPdf.DEFAULT_POSITION;
                Objects.requireNonNull(cBSEDownloadPdf);
                long cbsePercent = (progress.currentBytes * 100) / progress.totalBytes;
                cBSEDownloadPdf.progressBar.setProgress((int) cbsePercent);
                // CBSE, CHHATTISGARH, NEETJEE and UP use formatMegabytes, while BIHAR and TAMIL
                // use formatSize; each is the target's own method, so the label's format can
                // differ per screen.
                cBSEDownloadPdf.percentageText.setText(cBSEDownloadPdf.formatMegabytes(progress.currentBytes) + "/" + cBSEDownloadPdf.formatMegabytes(progress.totalBytes));
                cBSEDownloadPdf.progressBar.setIndeterminate(false);
                return;
            case 3:
                CHHATTISGARHDownloadPdf cHHATTISGARHDownloadPdf = (CHHATTISGARHDownloadPdf) this.target;
                Objects.requireNonNull(cHHATTISGARHDownloadPdf);
                long chhattisgarhPercent = (progress.currentBytes * 100) / progress.totalBytes;
                cHHATTISGARHDownloadPdf.progressBar.setProgress((int) chhattisgarhPercent);
                // This screen's label field is percentText, not percentageText as in the other
                // branches.
                cHHATTISGARHDownloadPdf.percentText.setText(cHHATTISGARHDownloadPdf.formatMegabytes(progress.currentBytes) + "/" + cHHATTISGARHDownloadPdf.formatMegabytes(progress.totalBytes));
                cHHATTISGARHDownloadPdf.progressBar.setIndeterminate(false);
                return;
            case 12:
                NEETJEEDownloadPdf neetjeeDownloadPdf = (NEETJEEDownloadPdf) this.target;
                int neetjeeIndex = NEETJEEDownloadPdf.defaultIndex;
                Objects.requireNonNull(neetjeeDownloadPdf);
                long neetjeePercent = (progress.currentBytes * 100) / progress.totalBytes;
                neetjeeDownloadPdf.progressBar.setProgress((int) neetjeePercent);
                neetjeeDownloadPdf.percentageText.setText(neetjeeDownloadPdf.formatMegabytes(progress.currentBytes) + "/" + neetjeeDownloadPdf.formatMegabytes(progress.totalBytes));
                neetjeeDownloadPdf.progressBar.setIndeterminate(false);
                return;
            case 15:
                TAMILDownloadPdf tamilDownloadPdf = (TAMILDownloadPdf) this.target;
                int tamilValue = TAMILDownloadPdf.DEFAULT_ORIENTATION;
                Objects.requireNonNull(tamilDownloadPdf);
                long tamilPercent = (progress.currentBytes * 100) / progress.totalBytes;
                tamilDownloadPdf.progressBar.setProgress((int) tamilPercent);
                tamilDownloadPdf.percentageText.setText(tamilDownloadPdf.formatSize(progress.currentBytes) + "/" + tamilDownloadPdf.formatSize(progress.totalBytes));
                tamilDownloadPdf.progressBar.setIndeterminate(false);
                return;
            // Every kind not listed above lands here, including 1, 4 and 17, so target must then
            // be an UPDownloadPdf.
            default:
                UPDownloadPdf upDownloadPdf = (UPDownloadPdf) this.target;
                int upValue = UPDownloadPdf.zeroValue;
                Objects.requireNonNull(upDownloadPdf);
                long upPercent = (progress.currentBytes * 100) / progress.totalBytes;
                upDownloadPdf.progressBar.setProgress((int) upPercent);
                upDownloadPdf.percentageText.setText(upDownloadPdf.formatMegabytes(progress.currentBytes) + "/" + upDownloadPdf.formatMegabytes(progress.totalBytes));
                upDownloadPdf.progressBar.setIndeterminate(false);
                return;
        }
    }

    /**
     * Receives the native component once its provider is available and stores the provider's
     * value, cast to NativeComponent, into the proxy's nativeComponentRef. A value of another type
     * fails at that cast.
     */
    @Override
    public final void handle(Provider handle) {
        // No kind switch here; target must be a CrashlyticsNativeComponentDeferredProxy whatever kind is.
        CrashlyticsNativeComponentDeferredProxy crashlyticsComponent = (CrashlyticsNativeComponentDeferredProxy) this.target;
        Objects.requireNonNull(crashlyticsComponent);
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        crashlyticsComponent.nativeComponentRef.set((CrashlyticsNativeComponentDeferredProxy.NativeComponent) handle.get());
    }

    /**
     * When a download starts or resumes, sets the target screen's progress bar to determinate and
     * makes its download button non-clickable. Kind picks among six screen classes, and any
     * unlisted kind is treated as ODISHA. Nothing in this class makes the button clickable again.
     */
    @Override
    public final void onStartOrResume() {
        switch (this.kind) {
            case 5:
                GSEBDownloadPdf gSEBDownloadPdf = (GSEBDownloadPdf) this.target;
                gSEBDownloadPdf.progressBar.setIndeterminate(false);
                gSEBDownloadPdf.downloadButton.setClickable(false);
                return;
            case 7:
                ICSEDownloadPdf iCSEDownloadPdf = (ICSEDownloadPdf) this.target;
                iCSEDownloadPdf.progressBar.setIndeterminate(false);
                iCSEDownloadPdf.downloadButton.setClickable(false);
                return;
            case 8:
                KARNATAKADownloadPdf kARNATAKADownloadPdf = (KARNATAKADownloadPdf) this.target;
                kARNATAKADownloadPdf.progressBar.setIndeterminate(false);
                kARNATAKADownloadPdf.downloadButton.setClickable(false);
                return;
            case 10:
                MADHYADownloadPdf mADHYADownloadPdf = (MADHYADownloadPdf) this.target;
                mADHYADownloadPdf.progressBar.setIndeterminate(false);
                mADHYADownloadPdf.downloadButton.setClickable(false);
                return;
            case 13:
                NIOSDownloadPdf nIOSDownloadPdf = (NIOSDownloadPdf) this.target;
                nIOSDownloadPdf.progressBar.setIndeterminate(false);
                nIOSDownloadPdf.downloadButton.setClickable(false);
                return;
            default:
                ODISHADownloadPdf oDISHADownloadPdf = (ODISHADownloadPdf) this.target;
                oDISHADownloadPdf.progressBar.setIndeterminate(false);
                oDISHADownloadPdf.downloadButton.setClickable(false);
                return;
        }
    }

    /**
     * Builds an ad view from the loaded native ad and appends it to the screen's placeholder. Kind
     * only selects which of five screen classes target is cast to, and every branch runs the same
     * sequence. Asset views are registered first; then each optional asset is shown with its value
     * or hidden, depending on whether the ad supplies it; finally the advertiser view and ad are
     * attached before the view joins the layout. Unlisted kinds use the MAHARASHTRA branch.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        int kind = this.kind;
        // Starts at 4, the value used when the ad has no advertiser. Only the advertiser-present
        // path below sets it to 0 before it reaches attachAdView.
        int advertiserVisibility = 4;
        switch (kind) {
            case 1: {
                BookDownloadPdf bookDownloadPdf = (BookDownloadPdf) this.target;
                int defaultFlag = BookDownloadPdf.DEFAULT_FLAG;
                // Requires the screen's layout to contain fl_adplaceholder. A missing id makes
                // findViewById return null, and the addView at the end would then throw.
                FrameLayout frameLayout = (FrameLayout) bookDownloadPdf.findViewById(R.id.fl_adplaceholder);
                // Inflated with a null root, so the view is not attached here and the root's
                // layout params from the XML are not applied. It joins the hierarchy only at the
                // final addView.
                NativeAdView adView = (NativeAdView) bookDownloadPdf.getLayoutInflater().inflate(R.layout.ad_unified, null);
                // The icon, star-rating and advertiser views read back further down through
                // adView's getters are checked with requireNonNull, so the layout ids must be
                // registered on adView by this point.
                AdViewUtils.bindAdViews(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                TextView textView = (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(adView, R.id.ad_advertiser);
                // The headline is set first, and the media step's result decides the body. When
                // that result is null, the body view gets 4; otherwise it gets 0 and the ad's body
                // text.
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, textView, adView)) == null) {
                    AdViewUtils.setBodyVisibility(adView, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(adView, 0)).setText(nativeAd.getBody());
                }
                // Each optional asset follows the same pattern: null from the ad passes 4 to that
                // view's helper, while a value passes 0 and fills in the text.
                if (nativeAd.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(adView, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(adView, 0)).setText(nativeAd.getCallToAction());
                }
                // The missing-icon case passes 8 rather than the 4 that the other missing assets
                // use.
                if (nativeAd.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(adView, 8);
                } else {
                    View iconView = adView.getIconView();
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(nativeAd, (ImageView) iconView, adView, 0);
                }
                if (nativeAd.getPrice() == null) {
                    AdHelper.setPriceVisibility(adView, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(adView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(adView, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(adView, 0)).setText(nativeAd.getStore());
                }
                if (nativeAd.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(adView, 4);
                } else {
                    View starRatingView = adView.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(nativeAd, (RatingBar) starRatingView, adView, 0);
                }
                View advertiserView;
                // With no advertiser, the raw advertiser view is passed on with visibility 4. With
                // one, the view returned by bindAdvertiser is passed and the visibility becomes 0.
                // Both paths throw NullPointerException if the layout has no advertiser view.
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = adView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = adView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, adView);
                    advertiserVisibility = 0;
                }
                // Called before addView, so the ad is tied to adView while adView is still
                // detached from the placeholder.
                AdRequestFactory.attachAdView(advertiserView, advertiserVisibility, adView, nativeAd, frameLayout);
                // Appends without removing earlier children, so each load on the same screen adds
                // another ad view.
                frameLayout.addView(adView);
                return;
            }
            // Same steps as the BookDownloadPdf branch, with target cast to GateDownloadPdf.
            case 4: {
                GateDownloadPdf gateDownloadPdf = (GateDownloadPdf) this.target;
                int defaultPosition = GateDownloadPdf.DEFAULT_POSITION;
                FrameLayout frameLayout = (FrameLayout) gateDownloadPdf.findViewById(R.id.fl_adplaceholder);
                NativeAdView adView = (NativeAdView) gateDownloadPdf.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdViewUtils.bindAdViews(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                TextView textView = (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(adView, R.id.ad_advertiser);
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, textView, adView)) == null) {
                    AdViewUtils.setBodyVisibility(adView, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(adView, 0)).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(adView, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(adView, 0)).setText(nativeAd.getCallToAction());
                }
                if (nativeAd.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(adView, 8);
                } else {
                    View iconView = adView.getIconView();
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(nativeAd, (ImageView) iconView, adView, 0);
                }
                if (nativeAd.getPrice() == null) {
                    AdHelper.setPriceVisibility(adView, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(adView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(adView, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(adView, 0)).setText(nativeAd.getStore());
                }
                if (nativeAd.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(adView, 4);
                } else {
                    View starRatingView = adView.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(nativeAd, (RatingBar) starRatingView, adView, 0);
                }
                View advertiserView;
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = adView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = adView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, adView);
                    advertiserVisibility = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, advertiserVisibility, adView, nativeAd, frameLayout);
                frameLayout.addView(adView);
                return;
            }
            // Same steps again, with target cast to HARYANADownloadPdf.
            case 6: {
                HARYANADownloadPdf hARYANADownloadPdf = (HARYANADownloadPdf) this.target;
                int defaultValue = HARYANADownloadPdf.defaultValue;
                FrameLayout frameLayout = (FrameLayout) hARYANADownloadPdf.findViewById(R.id.fl_adplaceholder);
                NativeAdView adView = (NativeAdView) hARYANADownloadPdf.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdViewUtils.bindAdViews(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                TextView textView = (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(adView, R.id.ad_advertiser);
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, textView, adView)) == null) {
                    AdViewUtils.setBodyVisibility(adView, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(adView, 0)).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(adView, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(adView, 0)).setText(nativeAd.getCallToAction());
                }
                if (nativeAd.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(adView, 8);
                } else {
                    View iconView = adView.getIconView();
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(nativeAd, (ImageView) iconView, adView, 0);
                }
                if (nativeAd.getPrice() == null) {
                    AdHelper.setPriceVisibility(adView, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(adView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(adView, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(adView, 0)).setText(nativeAd.getStore());
                }
                if (nativeAd.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(adView, 4);
                } else {
                    View starRatingView = adView.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(nativeAd, (RatingBar) starRatingView, adView, 0);
                }
                View advertiserView;
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = adView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = adView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, adView);
                    advertiserVisibility = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, advertiserVisibility, adView, nativeAd, frameLayout);
                frameLayout.addView(adView);
                return;
            }
            // Same steps again, with target cast to KERALADownloadPdf.
            case 9: {
                KERALADownloadPdf kERALADownloadPdf = (KERALADownloadPdf) this.target;
                int defaultFlag = KERALADownloadPdf.DEFAULT_FLAG;
                FrameLayout frameLayout = (FrameLayout) kERALADownloadPdf.findViewById(R.id.fl_adplaceholder);
                NativeAdView adView = (NativeAdView) kERALADownloadPdf.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdViewUtils.bindAdViews(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                TextView textView = (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(adView, R.id.ad_advertiser);
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, textView, adView)) == null) {
                    AdViewUtils.setBodyVisibility(adView, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(adView, 0)).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(adView, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(adView, 0)).setText(nativeAd.getCallToAction());
                }
                if (nativeAd.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(adView, 8);
                } else {
                    View iconView = adView.getIconView();
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(nativeAd, (ImageView) iconView, adView, 0);
                }
                if (nativeAd.getPrice() == null) {
                    AdHelper.setPriceVisibility(adView, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(adView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(adView, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(adView, 0)).setText(nativeAd.getStore());
                }
                if (nativeAd.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(adView, 4);
                } else {
                    View starRatingView = adView.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(nativeAd, (RatingBar) starRatingView, adView, 0);
                }
                View advertiserView;
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = adView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = adView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, adView);
                    advertiserVisibility = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, advertiserVisibility, adView, nativeAd, frameLayout);
                frameLayout.addView(adView);
                return;
            }
            // Every kind other than 1, 4, 6 and 9 lands here, so target must then be a
            // MAHARASHTRADownloadPdf.
            default: {
                MAHARASHTRADownloadPdf mAHARASHTRADownloadPdf = (MAHARASHTRADownloadPdf) this.target;
                int defaultValue = MAHARASHTRADownloadPdf.DEFAULT_VALUE;
                FrameLayout frameLayout = (FrameLayout) mAHARASHTRADownloadPdf.findViewById(R.id.fl_adplaceholder);
                NativeAdView adView = (NativeAdView) mAHARASHTRADownloadPdf.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdViewUtils.bindAdViews(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                TextView textView = (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(adView, R.id.ad_advertiser);
                if (AdHelper.bindMediaAndGetBody(nativeAd, MediaDrmFactory.setHeadlineAndGetMedia(nativeAd, textView, adView)) == null) {
                    AdViewUtils.setBodyVisibility(adView, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(adView, 0)).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(adView, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(adView, 0)).setText(nativeAd.getCallToAction());
                }
                if (nativeAd.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(adView, 8);
                } else {
                    View iconView = adView.getIconView();
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(nativeAd, (ImageView) iconView, adView, 0);
                }
                if (nativeAd.getPrice() == null) {
                    AdHelper.setPriceVisibility(adView, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(adView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(adView, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(adView, 0)).setText(nativeAd.getStore());
                }
                if (nativeAd.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(adView, 4);
                } else {
                    View starRatingView = adView.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(nativeAd, (RatingBar) starRatingView, adView, 0);
                }
                View advertiserView;
                if (nativeAd.getAdvertiser() == null) {
                    advertiserView = adView.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserTextView = adView.getAdvertiserView();
                    Objects.requireNonNull(advertiserTextView);
                    advertiserView = AdHelper.bindAdvertiser(nativeAd, (TextView) advertiserTextView, adView);
                    advertiserVisibility = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, advertiserVisibility, adView, nativeAd, frameLayout);
                frameLayout.addView(adView);
                return;
            }
        }
    }

    /**
     * Turns the response Bundle into a string by checking registration_id, then unregistered, then
     * error, in that order. A Bundle of {error: "X"} yields IOException("X"), and an error of RST
     * yields INSTANCE_ID_RESET. A null Bundle yields SERVICE_NOT_AVAILABLE, as does one with none
     * of these keys, which is also logged. The target only has to be a non-null GmsRpc; it is not
     * otherwise used.
     */
    @Override
    public final Object then(Task task) {
        try {
            Objects.requireNonNull((GmsRpc) this.target);
            // getResult(IOException.class) rethrows the task's failure directly when it is an
            // IOException; other failures come out as a RuntimeExecutionException. Both leave
            // through the catch below.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String string = bundle.getString("registration_id");
            if (string == null) {
                // A non-null unregistered value is returned unchanged, just like a registration
                // id.
                string = bundle.getString("unregistered");
                if (string == null) {
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (error != null) {
                        throw new IOException(error);
                    } else {
                        // The new Throwable adds the current stack trace to the logged warning.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
            return string;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown unchanged through sneakyThrow. The
            // IOExceptions above therefore escape then() unwrapped, even though then() declares no
            // checked exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the pair unchanged. No check ties kind to the class of obj, so a wrong pairing fails
     * only when a callback casts target.
     */
    public MultiCallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Adds a breadcrumb handler to the AnalyticsDeferredProxy target; kind is not used.
     */
    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler event) {
        AnalyticsDeferredProxy session = (AnalyticsDeferredProxy) this.target;
        // Checking the sink type and recording the event happen under the session's lock. A change
        // to session.breadcrumbSource made under the same lock cannot fall between them.
        synchronized (session) {
            if (session.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                // Only while the sink is a DisabledBreadcrumbSource is the event also kept locally. In both
                // cases the event is still forwarded to the current sink.
                session.breadcrumbHandlerList.add(event);
            }
            session.breadcrumbSource.registerBreadcrumbHandler(event);
        }
    }

    /**
     * Groups the cursor's remaining rows into the target Map. Each row's column 0 long is the key,
     * and the row adds an EventStore.Metadata built from columns 1 and 2 to that key's Set. Rows
     * (7,a,b), (7,c,d), (9,e,f) give {7: {(a,b),(c,d)}, 9: {(e,f)}}. Existing map entries are
     * added to rather than replaced. The cursor is left at its end and not closed, and the method
     * returns null, so callers must read the map.
     */
    @Override
    public final Object apply(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        Encoding rollouts = EventStore.ENCODING;
        // moveToNext advances from the cursor's current position, so rows before it are skipped; a
        // fresh cursor begins at its first row.
        while (cursor.moveToNext()) {
            long key = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(key));
            // The first row for a key creates its set; later rows with the same key reuse it.
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(key), set);
            }
            set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    /**
     * Body of a SynchronizationGuard critical section.
     */
    @Override
    public final Object execute() {
        // Kind 17 returns whatever the loader produces. Any other kind treats target as a
        // WorkInitializer and returns null.
        switch (this.kind) {
            case 17:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            default:
                WorkInitializer crashlyticsBackgroundWorker = (WorkInitializer) this.target;
                // Each active context loaded from the store is scheduled with the argument 1; an
                // empty result schedules nothing.
                for (TransportContext record : crashlyticsBackgroundWorker.store.loadActiveContexts()) {
                    crashlyticsBackgroundWorker.scheduler.schedule(record, 1);
                }
                return null;
        }
    }

    /**
     * Evaluates the given expression against the target context and returns a three-way result: 1
     * for a match, 0 for no match, -1 when matching throws MatchException. Any other exception
     * propagates to the caller.
     */
    @Override
    public final int tryMatch(Object obj) {
        ExpressionMatcher.Context context = (ExpressionMatcher.Context) this.target;
        ExpressionMatcher.Expression expression = (ExpressionMatcher.Expression) obj;
        Pattern pattern = ExpressionMatcher.pattern;
        try {
            return expression.matches(context) ? 1 : 0;
        } catch (ExpressionMatcher.MatchException unused) {
            return -1;
        }
    }

    /**
     * Cancels the ScheduledFuture target once the task completes, whether it succeeded, failed or
     * was cancelled. Passing false means a run already in progress is not interrupted; only a
     * pending run is prevented. Cancelling a future that is already done has no effect.
     */
    @Override
    public final void onComplete(Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable is thrown unchanged without any check. The declared return type only
        // lets callers write throw sneakyThrow(...), so the compiler sees that path end.
        throw (T) thrown;
    }
}
