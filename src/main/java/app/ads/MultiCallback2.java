/*
 * Routes callbacks from several libraries (Play services tasks, the native ad loader, a download
 * progress listener, ExoPlayer, Crashlytics and the datatransport runtime) to one object that
 * holds a target and an integer kind, both set once by the constructor. Download callbacks update
 * one PDF screen's progress bar and size label, or lock its download button. Native ad callbacks
 * inflate an ad layout, fill it from the NativeAd and add it to that screen's placeholder. The
 * other callbacks forward to the target directly: recycling a subtitle buffer, logging analytics,
 * notifying a player listener, running an event store cleanup, counting down a latch, reporting a
 * failed fetch or scheduling topic subscriptions. The two final fields are the only state, and the
 * callbacks can be invoked in any order, provided the target's runtime type matches what each one
 * casts to.
 */
package app.ads;

import all.language.translator.hub.ncert.books.study.material.MainActivity;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEESectionActivity;
import all.language.translator.hub.ncert.books.study.material.niosstatesection.NIOSDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.odishastatesection.ODISHADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.punjabstatesection.PUNJABDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.rajasthanstatesection.RAJASTHANDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.tamilstatesection.TAMILDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.telugustatesection.TELUGUDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.upstatesection.UPDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.westbengalsection.WESTBENGALDownloadPdf;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.crashlytics.Executors;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import downloader.Progress;
import downloader.ProgressListener;
import downloader.StartListener;
import settings.Settings;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import player.DecoderBufferPool;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

// Shared callback; kind selects the target type and the branch that handles each event.
public final class MultiCallback2 implements OnSuccessListener, StartListener, NativeAd.OnNativeAdLoadedListener, ProgressListener, OnCompleteListener, SynchronizationGuard.CriticalSection, ListenerSet.Event, DecoderOutputBuffer.Owner, AnalyticsEventLogger, Continuation {
    /**
     * Selects the branch in onProgress, onStartOrResume, onNativeAdLoaded and onSuccess. Each of those
     * switches casts target to the type its case expects and sends every unlisted kind to its
     * default branch. A kind paired with the wrong target type therefore fails with
     * ClassCastException when the callback fires. The other callbacks ignore kind.
     */
    public final int kind;
    /**
     * Declared as Object so one class can serve every callback type. Each method casts it to the
     * single type it works with, so the caller must pick a target whose type fits the callbacks
     * that will actually fire for this instance.
     */
    public final Object target;

    /**
     * Returns a finished subtitle buffer to the pool held by target. Everything runs under
     * host.lock, so the clear, the slot write, the count increment and the change notice happen as
     * one step for any other code that locks the same object.
     */
    @Override
    public final void releaseOutputBuffer(DecoderOutputBuffer pool) {
        DecoderBufferPool host = (DecoderBufferPool) target;
        // pool must be a SubtitleOutputBuffer, and any other buffer type fails this cast with
        // ClassCastException before the lock is taken.
        SubtitleOutputBuffer output = (SubtitleOutputBuffer) pool;
        synchronized (host.lock) {
            output.clear();
            // Writes the buffer at index freeOutputCount and then increments the count. With a
            // count of 2, for example, the buffer goes into slot 2 and the count becomes 3, so
            // slots 0 to count minus 1 always hold the free buffers.
            host.freeOutputs[host.freeOutputCount++] = output;
            // Called only after the buffer has been cleared and stored, so anything reacting to
            // the notice already sees it in the free array.
            host.notifyChanged();
            return;
        }
    }

    /**
     * Shows download progress on one PDF screen: a whole-number percentage on the progress bar and
     * a "done/total" size label. Every case follows the same steps. Kinds 5, 6 and 7 format sizes
     * with formatSize, kinds 8, 12 and the default use formatMegabytes, and the screens differ in
     * which TextView field holds the label.
     */
    @Override
    public final void onProgress(Progress progress) {
        switch (this.kind) {
            case 5: {
                GSEBDownloadPdf pdf = (GSEBDownloadPdf) this.target;
                int noneValue = GSEBDownloadPdf.noneValue;
                // Makes a null target fail here with NullPointerException before any view is
                // touched. A cast of null alone would succeed.
                Objects.requireNonNull(pdf);
                // Multiplies by 100 before dividing so integer division keeps the percentage. For
                // 1 of 3 bytes this gives 100 / 3 = 33, whereas dividing first would give 0. For
                // 3,500,000 of 7,000,000 it gives 350,000,000 / 7,000,000 = 50. totalBytes must be
                // non-zero, because long division by zero throws ArithmeticException.
                long percent = progress.currentBytes * 100L / progress.totalBytes;
                // When currentBytes does not exceed totalBytes, the value lies in 0 to 100, so the
                // narrowing cast to int leaves it unchanged.
                pdf.progressBar.setProgress((int) percent);
                TextView percentText = pdf.downloadingPercentage;
                long done = progress.currentBytes;
                long total = progress.totalBytes;
                // The label shows both byte counts through the screen's own formatter, joined by a
                // slash, rather than the percentage used on the bar.
                percentText.setText(pdf.formatSize(done) + "/" + pdf.formatSize(total));
                // Puts the bar into determinate mode so the progress value just set is drawn
                // instead of an animation with no fixed value.
                pdf.progressBar.setIndeterminate(false);
                return;
            }

            case 6: {
                ICSEDownloadPdf pdf = (ICSEDownloadPdf) this.target;
                int noFlags = ICSEDownloadPdf.NO_FLAGS;
                Objects.requireNonNull(pdf);
                long percent = progress.currentBytes * 100L / progress.totalBytes;
                pdf.progressBar.setProgress((int) percent);
                TextView percentText = pdf.percentageText;
                long done = progress.currentBytes;
                long total = progress.totalBytes;
                percentText.setText(pdf.formatSize(done) + "/" + pdf.formatSize(total));
                pdf.progressBar.setIndeterminate(false);
                return;
            }

            case 7: {
                KARNATAKADownloadPdf pdf = (KARNATAKADownloadPdf) this.target;
                int defaultValue = KARNATAKADownloadPdf.DEFAULT_CODE;
                Objects.requireNonNull(pdf);
                long percent = progress.currentBytes * 100L / progress.totalBytes;
                pdf.progressBar.setProgress((int) percent);
                TextView percentText = pdf.percentageText;
                long done = progress.currentBytes;
                long total = progress.totalBytes;
                percentText.setText(pdf.formatSize(done) + "/" + pdf.formatSize(total));
                pdf.progressBar.setIndeterminate(false);
                return;
            }

            case 8: {
                MADHYADownloadPdf pdf = (MADHYADownloadPdf) this.target;
                int initialValue = MADHYADownloadPdf.INITIAL_VALUE;
                Objects.requireNonNull(pdf);
                long percent = progress.currentBytes * 100L / progress.totalBytes;
                pdf.progressBar.setProgress((int) percent);
                TextView percentText = pdf.percentageText;
                long done = progress.currentBytes;
                long total = progress.totalBytes;
                // This screen formats with formatMegabytes instead of formatSize. The label layout
                // is the same as in kinds 5 to 7, but the unit text comes from that method.
                percentText.setText(pdf.formatMegabytes(done) + "/" + pdf.formatMegabytes(total));
                pdf.progressBar.setIndeterminate(false);
                return;
            }

            case 12: {
                NIOSDownloadPdf pdf = (NIOSDownloadPdf) this.target;
                int defaultValue = NIOSDownloadPdf.DEFAULT_FLAG;
                Objects.requireNonNull(pdf);
                long percent = progress.currentBytes * 100L / progress.totalBytes;
                pdf.progressBar.setProgress((int) percent);
                TextView percentText = pdf.downloadingPercentage;
                long done = progress.currentBytes;
                long total = progress.totalBytes;
                percentText.setText(pdf.formatMegabytes(done) + "/" + pdf.formatMegabytes(total));
                pdf.progressBar.setIndeterminate(false);
                return;
            }

            // Takes every kind other than 5, 6, 7, 8 and 12, so any such kind must carry an
            // ODISHADownloadPdf target or this cast throws.
            default: {
                ODISHADownloadPdf pdf = (ODISHADownloadPdf) this.target;
                int defaultFlag = ODISHADownloadPdf.defaultFlag;
                Objects.requireNonNull(pdf);
                long percent = progress.currentBytes * 100L / progress.totalBytes;
                pdf.progressBar.setProgress((int) percent);
                TextView percentText = pdf.percentageText;
                long done = progress.currentBytes;
                long total = progress.totalBytes;
                percentText.setText(pdf.formatMegabytes(done) + "/" + pdf.formatMegabytes(total));
                pdf.progressBar.setIndeterminate(false);
            }
        }
    }

    /**
     * Runs when a download starts or resumes. It switches the screen's bar to determinate mode and
     * makes the download button ignore clicks. Kinds 1, 9, 14, 15 and 17 name their screen types,
     * and every other kind goes to the default branch.
     */
    @Override
    public final void onStartOrResume() {
        switch (kind) {
            case 1: {
                ANDHRADownloadPdf pdf = (ANDHRADownloadPdf) this.target;
                pdf.progressBar.setIndeterminate(false);
                // setClickable(false) stops the button from reacting to taps while the download
                // runs. Nothing in this class turns it back on.
                pdf.downloadButton.setClickable(false);
                return;
            }

            case 9: {
                NCERTDownloadPdf pdf = (NCERTDownloadPdf) this.target;
                // The NCERT screen keeps its bar in a field named downloadProgress rather than
                // progressBar. The steps are otherwise the same as in the other cases.
                pdf.downloadProgress.setIndeterminate(false);
                pdf.downloadButton.setClickable(false);
                return;
            }

            case 14: {
                PUNJABDownloadPdf pdf = (PUNJABDownloadPdf) this.target;
                pdf.progressBar.setIndeterminate(false);
                pdf.downloadButton.setClickable(false);
                return;
            }

            case 15: {
                RAJASTHANDownloadPdf pdf = (RAJASTHANDownloadPdf) this.target;
                pdf.progressBar.setIndeterminate(false);
                pdf.downloadButton.setClickable(false);
                return;
            }

            case 17: {
                TELUGUDownloadPdf pdf = (TELUGUDownloadPdf) this.target;
                pdf.progressBar.setIndeterminate(false);
                pdf.downloadButton.setClickable(false);
                return;
            }

            // Every kind not listed above lands here and must carry a WESTBENGALDownloadPdf
            // target.
            default: {
                WESTBENGALDownloadPdf pdf = (WESTBENGALDownloadPdf) this.target;
                pdf.progressBar.setIndeterminate(false);
                pdf.downloadButton.setClickable(false);
            }
        }
    }

    /**
     * Builds a native ad view for one PDF screen. It inflates R.layout.ad_unified, registers its
     * child views, then handles each optional asset the same way: a null asset hides its view,
     * while a present asset makes the view visible and fills it. Finally it passes everything to
     * attachAdView and adds the ad view to the fl_adplaceholder FrameLayout. The six cases differ
     * only in the screen type target is cast to.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        int kind = this.kind;
        // Android visibility code 4 is View.INVISIBLE. It stays 4 unless the ad has an advertiser,
        // in which case it becomes 0 (View.VISIBLE) before attachAdView receives it. It is
        // declared once outside the switch, which is possible because every case either returns or
        // ends the method.
        int visibility = 4;
        switch (kind) {
            case 2: {
                BIHARDownloadPdf pdf = (BIHARDownloadPdf) this.target;
                int defaultIndex = BIHARDownloadPdf.DEFAULT_INDEX;
                // The placeholder comes from the screen's current content view, so the ad can only
                // be attached once that layout, with an fl_adplaceholder view, has been set.
                FrameLayout layout = (FrameLayout) pdf.findViewById(R.id.fl_adplaceholder);
                // Inflated with a null parent, so the new view is not attached yet. It joins the
                // screen only through the addView call at the end of this case.
                NativeAdView view = (NativeAdView) pdf.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdViewUtils.bindAdViews(view, (MediaView) view.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(view, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                // The nested helper calls run inside out: the advertiser view id is registered
                // first, then the headline, then the media. The body TextView is hidden with 4
                // when the chain returns null, and otherwise made visible and given ad.getBody().
                if (AdHelper.bindMediaAndGetBody(ad, MediaDrmFactory.setHeadlineAndGetMedia(ad, (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(view, R.id.ad_advertiser), view)) == null) {
                    AdViewUtils.setBodyVisibility(view, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(view, 0)).setText(ad.getBody());
                }
                // Each optional asset follows the same rule. If the getter returns null, its view
                // gets visibility 4. Otherwise the helper sets visibility 0 and returns the view,
                // which is cast to its widget type and filled.
                if (ad.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(view, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(view, 0)).setText(ad.getCallToAction());
                }
                // The icon alone uses 8 (View.GONE), so a missing icon takes no space in the
                // layout. Missing price, store, rating and call to action use 4 and keep their
                // space.
                if (ad.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(view, 8);
                } else {
                    View iconView = view.getIconView();
                    // Fails early with NullPointerException if the inflated layout registered no
                    // icon view, instead of inside bindIcon.
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(ad, (ImageView) iconView, view, 0);
                }
                if (ad.getPrice() == null) {
                    AdHelper.setPriceVisibility(view, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(view, 0)).setText(ad.getPrice());
                }
                if (ad.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(view, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(view, 0)).setText(ad.getStore());
                }
                if (ad.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(view, 4);
                } else {
                    View starRatingView = view.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(ad, (RatingBar) starRatingView, view, 0);
                }
                // The advertiser view is fetched in both branches because attachAdView always
                // needs it. Only the non-null branch fills it with the ad's advertiser and raises
                // visibility to 0.
                View advertiserView;
                if (ad.getAdvertiser() == null) {
                    advertiserView = view.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserView1 = view.getAdvertiserView();
                    Objects.requireNonNull(advertiserView1);
                    advertiserView = AdHelper.bindAdvertiser(ad, (TextView) advertiserView1, view);
                    visibility = 0;
                }
                // Receives the advertiser view, the visibility chosen above, the ad view, the ad
                // and the placeholder. It is the last step before the view is shown, and it runs
                // only after every asset has been bound.
                AdRequestFactory.attachAdView(advertiserView, visibility, view, ad, layout);
                // Adds the ad view after all binding is done, so the placeholder never shows a
                // half-filled ad. Each call adds a further child, so a second loaded ad adds a
                // second view instead of replacing the first.
                layout.addView(view);
                return;
            }

            // Same steps as kind 2, with the CBSE screen as host.
            case 3: {
                CBSEDownloadPdf pdf = (CBSEDownloadPdf) this.target;
                int defaultPosition = CBSEDownloadPdf.DEFAULT_POSITION;
                FrameLayout layout = (FrameLayout) pdf.findViewById(R.id.fl_adplaceholder);
                NativeAdView view = (NativeAdView) pdf.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdViewUtils.bindAdViews(view, (MediaView) view.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(view, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                if (AdHelper.bindMediaAndGetBody(ad, MediaDrmFactory.setHeadlineAndGetMedia(ad, (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(view, R.id.ad_advertiser), view)) == null) {
                    AdViewUtils.setBodyVisibility(view, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(view, 0)).setText(ad.getBody());
                }
                if (ad.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(view, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(view, 0)).setText(ad.getCallToAction());
                }
                if (ad.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(view, 8);
                } else {
                    View iconView = view.getIconView();
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(ad, (ImageView) iconView, view, 0);
                }
                if (ad.getPrice() == null) {
                    AdHelper.setPriceVisibility(view, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(view, 0)).setText(ad.getPrice());
                }
                if (ad.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(view, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(view, 0)).setText(ad.getStore());
                }
                if (ad.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(view, 4);
                } else {
                    View starRatingView = view.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(ad, (RatingBar) starRatingView, view, 0);
                }
                View advertiserView;
                if (ad.getAdvertiser() == null) {
                    advertiserView = view.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserView1 = view.getAdvertiserView();
                    Objects.requireNonNull(advertiserView1);
                    advertiserView = AdHelper.bindAdvertiser(ad, (TextView) advertiserView1, view);
                    visibility = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, visibility, view, ad, layout);
                layout.addView(view);
                return;
            }

            // Same steps as kind 2, with the CHHATTISGARH screen as host.
            case 4: {
                CHHATTISGARHDownloadPdf pdf = (CHHATTISGARHDownloadPdf) this.target;
                FrameLayout layout = (FrameLayout) pdf.findViewById(R.id.fl_adplaceholder);
                NativeAdView view = (NativeAdView) pdf.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdViewUtils.bindAdViews(view, (MediaView) view.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(view, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                if (AdHelper.bindMediaAndGetBody(ad, MediaDrmFactory.setHeadlineAndGetMedia(ad, (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(view, R.id.ad_advertiser), view)) == null) {
                    AdViewUtils.setBodyVisibility(view, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(view, 0)).setText(ad.getBody());
                }
                if (ad.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(view, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(view, 0)).setText(ad.getCallToAction());
                }
                if (ad.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(view, 8);
                } else {
                    View iconView = view.getIconView();
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(ad, (ImageView) iconView, view, 0);
                }
                if (ad.getPrice() == null) {
                    AdHelper.setPriceVisibility(view, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(view, 0)).setText(ad.getPrice());
                }
                if (ad.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(view, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(view, 0)).setText(ad.getStore());
                }
                if (ad.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(view, 4);
                } else {
                    View starRatingView = view.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(ad, (RatingBar) starRatingView, view, 0);
                }
                View advertiserView;
                if (ad.getAdvertiser() == null) {
                    advertiserView = view.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserView1 = view.getAdvertiserView();
                    Objects.requireNonNull(advertiserView1);
                    advertiserView = AdHelper.bindAdvertiser(ad, (TextView) advertiserView1, view);
                    visibility = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, visibility, view, ad, layout);
                layout.addView(view);
                return;
            }

            // Same steps as kind 2, with the NEETJEE download screen as host.
            case 10: {
                NEETJEEDownloadPdf pdf = (NEETJEEDownloadPdf) this.target;
                int defaultIndex = NEETJEEDownloadPdf.defaultIndex;
                FrameLayout layout = (FrameLayout) pdf.findViewById(R.id.fl_adplaceholder);
                NativeAdView view = (NativeAdView) pdf.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdViewUtils.bindAdViews(view, (MediaView) view.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(view, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                if (AdHelper.bindMediaAndGetBody(ad, MediaDrmFactory.setHeadlineAndGetMedia(ad, (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(view, R.id.ad_advertiser), view)) == null) {
                    AdViewUtils.setBodyVisibility(view, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(view, 0)).setText(ad.getBody());
                }
                if (ad.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(view, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(view, 0)).setText(ad.getCallToAction());
                }
                if (ad.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(view, 8);
                } else {
                    View iconView = view.getIconView();
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(ad, (ImageView) iconView, view, 0);
                }
                if (ad.getPrice() == null) {
                    AdHelper.setPriceVisibility(view, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(view, 0)).setText(ad.getPrice());
                }
                if (ad.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(view, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(view, 0)).setText(ad.getStore());
                }
                if (ad.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(view, 4);
                } else {
                    View starRatingView = view.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(ad, (RatingBar) starRatingView, view, 0);
                }
                View advertiserView;
                if (ad.getAdvertiser() == null) {
                    advertiserView = view.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserView1 = view.getAdvertiserView();
                    Objects.requireNonNull(advertiserView1);
                    advertiserView = AdHelper.bindAdvertiser(ad, (TextView) advertiserView1, view);
                    visibility = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, visibility, view, ad, layout);
                layout.addView(view);
                return;
            }

            // Same steps as kind 2, with the TAMIL screen as host.
            case 16: {
                TAMILDownloadPdf pdf = (TAMILDownloadPdf) this.target;
                int defaultValue = TAMILDownloadPdf.DEFAULT_ORIENTATION;
                FrameLayout layout = (FrameLayout) pdf.findViewById(R.id.fl_adplaceholder);
                NativeAdView view = (NativeAdView) pdf.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdViewUtils.bindAdViews(view, (MediaView) view.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(view, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                if (AdHelper.bindMediaAndGetBody(ad, MediaDrmFactory.setHeadlineAndGetMedia(ad, (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(view, R.id.ad_advertiser), view)) == null) {
                    AdViewUtils.setBodyVisibility(view, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(view, 0)).setText(ad.getBody());
                }
                if (ad.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(view, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(view, 0)).setText(ad.getCallToAction());
                }
                if (ad.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(view, 8);
                } else {
                    View iconView = view.getIconView();
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(ad, (ImageView) iconView, view, 0);
                }
                if (ad.getPrice() == null) {
                    AdHelper.setPriceVisibility(view, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(view, 0)).setText(ad.getPrice());
                }
                if (ad.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(view, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(view, 0)).setText(ad.getStore());
                }
                if (ad.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(view, 4);
                } else {
                    View starRatingView = view.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(ad, (RatingBar) starRatingView, view, 0);
                }
                View advertiserView;
                if (ad.getAdvertiser() == null) {
                    advertiserView = view.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserView1 = view.getAdvertiserView();
                    Objects.requireNonNull(advertiserView1);
                    advertiserView = AdHelper.bindAdvertiser(ad, (TextView) advertiserView1, view);
                    visibility = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, visibility, view, ad, layout);
                layout.addView(view);
                return;
            }

            // Every kind other than 2, 3, 4, 10 and 16 ends here, so its target must be an
            // UPDownloadPdf or this cast throws.
            default: {
                UPDownloadPdf pdf = (UPDownloadPdf) this.target;
                int zeroValue = UPDownloadPdf.zeroValue;
                FrameLayout layout = (FrameLayout) pdf.findViewById(R.id.fl_adplaceholder);
                NativeAdView view = (NativeAdView) pdf.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdViewUtils.bindAdViews(view, (MediaView) view.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MediaDrmFactory.bindViews(view, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                if (AdHelper.bindMediaAndGetBody(ad, MediaDrmFactory.setHeadlineAndGetMedia(ad, (TextView) AdRequestFactory.setAdvertiserViewAndGetHeadline(view, R.id.ad_advertiser), view)) == null) {
                    AdViewUtils.setBodyVisibility(view, 4);
                } else {
                    ((TextView) MediaDrmFactory.setBodyVisibility(view, 0)).setText(ad.getBody());
                }
                if (ad.getCallToAction() == null) {
                    AdHelper.setCallToActionVisibility(view, 4);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(view, 0)).setText(ad.getCallToAction());
                }
                if (ad.getIcon() == null) {
                    MediaDrmFactory.setIconVisibility(view, 8);
                } else {
                    View iconView = view.getIconView();
                    Objects.requireNonNull(iconView);
                    MediaDrmFactory.bindIcon(ad, (ImageView) iconView, view, 0);
                }
                if (ad.getPrice() == null) {
                    AdHelper.setPriceVisibility(view, 4);
                } else {
                    ((TextView) AdViewUtils.setPriceVisibility(view, 0)).setText(ad.getPrice());
                }
                if (ad.getStore() == null) {
                    AdRequestFactory.setStoreVisibility(view, 4);
                } else {
                    ((TextView) AdRequestFactory.setStoreVisibility(view, 0)).setText(ad.getStore());
                }
                if (ad.getStarRating() == null) {
                    AdViewUtils.setStarRatingVisibility(view, 4);
                } else {
                    View starRatingView = view.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    AdHelper.bindRating(ad, (RatingBar) starRatingView, view, 0);
                }
                View advertiserView;
                if (ad.getAdvertiser() == null) {
                    advertiserView = view.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                } else {
                    View advertiserView1 = view.getAdvertiserView();
                    Objects.requireNonNull(advertiserView1);
                    advertiserView = AdHelper.bindAdvertiser(ad, (TextView) advertiserView1, view);
                    visibility = 0;
                }
                AdRequestFactory.attachAdView(advertiserView, visibility, view, ad, layout);
                layout.addView(view);
            }
        }
    }

    /**
     * Handles a successful task result. Kind 0 hands a Settings result to MainActivity. Every
     * other kind treats the result as a topic subscriber and may schedule it.
     */
    @Override
    public final void onSuccess(Object o) {
        switch (kind) {
            case 0:
                // Calls a static handler with the activity and the loaded Settings, so o must be a
                // Settings instance when kind is 0.
                MainActivity.onSettingsLoaded((MainActivity) this.target, (Settings) o);
                return;

            // Every kind except 0 lands here and must carry a FirebaseMessaging target, with a
            // TopicsSubscriber as the success result.
            default: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                TopicsSubscriber snapshot = (TopicsSubscriber) o;
                // Acts only when messaging.isAutoInitEnabled() is true and the snapshot queue has at least one
                // entry. With an empty queue there is nothing to schedule.
                if (messaging.isAutoInitEnabled() && (snapshot.queue.peek() != null ? 1 : 0) != 0) {
                    boolean scheduled;
                    // Reads the scheduled flag while holding the subscriber's own monitor, so the
                    // value reflects any update made under that same lock.
                    synchronized (snapshot) {
                        scheduled = snapshot.scheduled;
                    }
                    // schedule(0L) is called only when the flag read above was false, so a
                    // subscriber already marked as scheduled is left alone.
                    if (!scheduled) {
                        snapshot.schedule(0L);
                    }
                }
            }
        }
    }

    /**
     * Stores the pair without checking it. A null target passes every cast and fails later with
     * NullPointerException at its first field or method access, and a mismatched type fails at the
     * first cast.
     */
    public MultiCallback2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Forwards the bundle to the logger currently stored in the proxy target. The field is read on
     * every call, so a logger placed into the proxy later is used from then on.
     */
    @Override
    public final void logEvent(Bundle bundle) {
        ((AnalyticsDeferredProxy) target).analyticsEventLogger.logEvent(bundle);
    }

    /**
     * A ListenerSet event: the set calls this once per registered listener, passing that listener
     * as o. Each listener receives the same MediaMetadata held in target.
     */
    @Override
    public final void invoke(Object o) {
        MediaMetadata mediaItem = (MediaMetadata) this.target;
        ((Player.Listener) o).onMediaMetadataChanged(mediaItem);
    }

    /**
     * As a CriticalSection, its result is exactly what cleanUp returns on the EventStore target.
     */
    @Override
    public final Object execute() {
        // Delegates straight to the EventStore held as target, with no caching in this class.
        return ((EventStore) target).cleanUp();
    }

    /**
     * Reports only failure. When task.isSuccessful() is false, which also covers a canceled task,
     * a short toast appears on the NEETJEE section screen, and a successful task does nothing
     * here.
     */
    @Override
    public final void onComplete(Task task) {
        NEETJEESectionActivity activity = (NEETJEESectionActivity) this.target;
        int defaultIndex = NEETJEESectionActivity.defaultIndex;
        Objects.requireNonNull(activity);
        if (!task.isSuccessful()) {
            // Duration 0 is Toast.LENGTH_SHORT, and the toast uses the activity as its context.
            Toast.makeText(activity, "Fetch failed", 0).show();
        }
    }

    /**
     * A Task continuation that releases one count on the CountDownLatch held as target. The task
     * is never inspected, so the countdown happens whatever the task's outcome.
     */
    @Override
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) target;
        ExecutorService executor = Executors.executor;
        // Once the latch count reaches zero, every thread blocked in await() on this latch
        // continues. For a latch created with a count of 1, this single call is enough.
        latch.countDown();
        // Returning null means the continuation's own task completes with a null result.
        return null;
    }
}
