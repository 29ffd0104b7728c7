/*
 * Full-screen ad callback tied to an app-open ad manager and one activity. Whether the ad is
 * dismissed or fails to show, it clears the manager's ad, resets its showing flag and starts
 * loading a replacement for that same activity.
 */
package all.language.translator.hub.ncert.books.study.material;

import app.ads.ModeDispatcher;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final MyApplication.AppOpenAdManager manager;
    public final MyApplication.AdLifecycleMarker holder;
    public final Activity activity;

    public InterstitialAdCallback(MyApplication.AppOpenAdManager appOpenAdManager, Activity activity) {
        super();
        ModeDispatcher dispatcher = ModeDispatcher.TYPE_0;
        this.manager = appOpenAdManager;
        this.holder = dispatcher;
        this.activity = activity;
    }

    @Override public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Both exit paths reset the same two fields before loading, so the manager is never left
        // marked as showing once the ad is gone.
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        Objects.requireNonNull(holder);
        this.manager.loadAd(this.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        Objects.requireNonNull(holder);
        this.manager.loadAd(this.activity);
    }
}
