/*
 * Full-screen ad callback that, once the ad is dismissed, clears the outer application's
 * interstitial reference and asks it to load a fresh one; showing does nothing.
 */
package all.language.translator.hub.ncert.books.study.material;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final MyApplication.AdOwner owner;

    public AppOpenAdCallback(MyApplication.AdOwner owner) {
        super();
        this.owner = owner;
    }

    @Override public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.outer.interstitialAd = null;
        owner.outer.loadInterstitialAd();
    }
}
