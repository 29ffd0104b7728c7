/*
 * Application object that sets up the download library, starts the Mobile Ads SDK and holds every
 * ad object the screens share: an app open ad, one interstitial and one top and one bottom banner.
 * onCreate publishes itself through static fields and registers for both activity callbacks and
 * process lifecycle events. It then creates the app open manager and asks for the first
 * interstitial. Activity starts record currentActivity, which onMoveToForeground uses to show a
 * cached app open ad or fetch one. Screens call the banner methods and pair each load with pause,
 * resume and destroy.
 */
package all.language.translator.hub.ncert.books.study.material;

import app.ads.AdHelper;
import app.ads.AdInitListener;
import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.MediaDrmFactory;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

import constants.AppConstants;
import connection.DownloaderConfig;
import core.DownloadCore;
import database.DownloadStore;
import downloader.DownloadInitializer;
import downloader.DownloadSettings;
import tasks.StartupTask;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public interface AdLifecycleMarker {

    }

    /**
     * Interstitial load callback that keeps a reference to this application for AppOpenAdCallback.
     */
    public abstract class AdOwner extends InterstitialAdLoadCallback {
        /**
         * Captured when an AdOwner is constructed; the loader passes the AdOwner itself to
         * AppOpenAdCallback, so that callback gets a handle to this application through this
         * field.
         */
        public final MyApplication outer = MyApplication.this;
    }

    public AppOpenAdManager appOpenAdManager;
    /**
     * Set on each activity start except while an app open ad is showing, so the ad's own screen is
     * not recorded; onMoveToForeground uses it as the host activity.
     */
    public Activity currentActivity;

    /**
     * Null until onCreate runs; every screen reaches the ad methods through it.
     */
    public static MyApplication instance;
    // The screens reach the same instance under these names too.
    public static MyApplication adManager, application, adHelper, myAdFunction;
    /**
     * Null until a load succeeds, and set back to null when a load fails.
     */
    public InterstitialAd interstitialAd;
    /**
     * Only one view of each kind is held, so a second screen loading banners overwrites these and
     * the pause, resume and destroy calls then act only on the newest views.
     */
    public AdView bottomBannerView, topBannerView;

    /**
     * Inner class that loads and shows app open ads.
     */
    public final class AppOpenAdManager {

        /**
         * Cached ad; it stays set after a failed load, and isAdAvailable decides whether it is
         * still usable.
         */
        public AppOpenAd appOpenAd = null;
        /**
         * Set to true just before show so that activity starts during the ad leave currentActivity
         * alone and no second show begins.
         */
        public boolean isShowingAd = false;
        /**
         * Epoch milliseconds of the last successful load; 0 means none yet.
         */
        public long loadTime = 0;

        /**
         * Constructor.
         */
        public AppOpenAdManager() {
        }

        /**
         * Load an ad.
         *
         * @param context the context of the activity that loads the ad
         */
        public void loadAd(Context context) {

            // A fresh cached ad is kept, so repeated foreground events do not stack requests.
            if (isAdAvailable()) {
                return;
            }

            AdRequest request = AdRequestFactory.newAdRequest();
            AppOpenAd.load(
                    context, getResources().getString(R.string.admob_appopen), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            loadTime = (new Date()).getTime();
                        }

                        // Failures are ignored; the next foreground event finds no ad and requests
                        // one again.
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                        }

                    });
        }

        /**
         * Check if ad exists and can be shown.
         */
        public boolean isAdAvailable() {
            // Ads expire four hours after loading. Loaded at 10:00 and checked at 13:59 gives
            // 14,340,000 ms, below 14,400,000, so true; at exactly 14:00 the difference equals the
            // limit and it returns false.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return appOpenAd != null && (dateDifference < (numMilliSecondsPerHour * 4));
        }

    }

    /**
     * ActivityLifecycleCallback implementation.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Reads appOpenAdManager, which onCreate creates before any activity can start.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }


    public MyApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that screens created later always find the instance.
        instance = this;
        adManager = application = adHelper = myAdFunction = this;
        DownloaderConfig config = new DownloaderConfig();
        DownloadSettings settings = DownloadSettings.instance;
        // Both timeouts are 30 seconds.
        settings.readTimeout = 30_000;
        settings.connectTimeout = 30_000;
        settings.databaseName = "PRDownloader";
        settings.httpClient = config;
        settings.store = new DownloadStore(this);
        // Runs StartupTask off the main thread so application start is not blocked.
        DownloadCore.getInstance().executors.background.execute(new StartupTask());
        DownloadInitializer.init();
        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, AdInitListener.INSTANCE);
        // After this, every return of the process to the foreground calls onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        appOpenAdManager = new AppOpenAdManager();
        loadInterstitialAd();
    }

    /**
     * The view is added to the container before it is sized and loaded; the request carries no
     * extras.
     */
    public void loadBottomBanner(Activity ac, FrameLayout fl) {
        bottomBannerView = new AdView(ac);
        bottomBannerView.setAdUnitId(ac.getResources().getString(R.string.adaptive_bottom_banner));
        fl.addView(bottomBannerView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize(ac);

        bottomBannerView.setAdSize(adSize);
        bottomBannerView.loadAd(adRequest);

    }

    public void loadTopBanner(Activity ac, FrameLayout fl) {

        topBannerView = new AdView(ac);
        topBannerView.setAdUnitId(ac.getResources().getString(R.string.admob_top_banner));
        // Only the top banner carries AdMob network extras built by MediaDrmFactory.addViewWithBundle.
        // The bottom banner uses a plain request.
        AdRequest adRequest = AdHelper.buildAdRequest(AdMobAdapter.class,
                MediaDrmFactory.addViewWithBundle(fl, topBannerView, "collapsible", "top"));
        AdSize adSize = getAdSize(ac);
        topBannerView.setAdSize(adSize);
        topBannerView.loadAd(adRequest);


    }

    /**
     * Adaptive banners take their width in dp. For example, 1080 px at density 2.75 gives (int)
     * 392.7, so 392 dp.
     */
    public AdSize getAdSize(Activity ac) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ac.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdViewUtils.getDisplayMetrics(display);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Return the adaptive ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ac, adWidth);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {

        // Any exception is printed and swallowed, so a failed show or load never escapes the
        // lifecycle dispatch.
        try {
            AppOpenAdManager manager = appOpenAdManager;
            Activity activity = currentActivity;
            if (!manager.isShowingAd) {
                // Show a cached app open ad, or fetch one for the next time
                if (!manager.isAdAvailable()) {
                    // On the first foreground nothing is cached, so this only requests an ad; it
                    // is shown on a later foreground.
                    manager.loadAd(activity);
                } else {
                    manager.appOpenAd.setFullScreenContentCallback(new InterstitialAdCallback(manager, activity));
                    manager.isShowingAd = true;
                    manager.appOpenAd.show(activity);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    public void destroyBanners() {
        if (bottomBannerView != null) {
            bottomBannerView.destroy();
        }
        if (topBannerView != null) {
            topBannerView.destroy();
        }
    }

    public void pauseBanners() {
        if (bottomBannerView != null) {
            bottomBannerView.pause();
        }
        if (topBannerView != null) {
            topBannerView.pause();
        }
    }

    public void resumeBanners() {
        if (bottomBannerView != null) {
            bottomBannerView.resume();
        }
        if (topBannerView != null) {
            topBannerView.resume();
        }
    }

    /**
     * Counts calls in a cycle of seven. Values 1 to 5 only step up. At 6 the counter becomes 7 and
     * a fresh interstitial is requested. At 7 it resets to 1 and shows the stored ad, or requests
     * one if none is loaded. Starting from 1, the seventh call shows. Values other than 6 and 7
     * only increment.
     */
    public void showInterstitialAd(final Activity context) {
        if (AppConstants.interstitialCounter == 7) {
            AppConstants.interstitialCounter = 1;
            if (interstitialAd != null) {
                interstitialAd.show(context);
            } else {
                loadInterstitialAd();
            }
        } else if (AppConstants.interstitialCounter == 6) {
            AppConstants.interstitialCounter += 1;
            loadInterstitialAd();
        }else {
            AppConstants.interstitialCounter += 1;
        }
    }

    /**
     * A failed load clears the stored ad and starts another request at once, with no limit on
     * attempts.
     */
    public void loadInterstitialAd() {
        InterstitialAd.load(MyApplication.this, getResources().getString(R.string.admob_inter), AdRequestFactory.newAdRequest(),
                new AdOwner() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // The AdOwner itself, carrying the application reference in outer, becomes
                        // the full-screen callback.
                        interstitialAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
                    }
                });
    }
}
