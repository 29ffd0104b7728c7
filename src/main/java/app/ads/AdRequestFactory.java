package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

/**
 * Builds the plain ad requests that the screens load their ads with, and holds the native ad
 * binding steps that AdHelper, AdViewUtils and MediaDrmFactory lack.
 */
public final class AdRequestFactory {

    public static AdRequest newAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static AdRequest create() {
        return newAdRequest();
    }

    public static AdRequest createAdRequest() {
        return newAdRequest();
    }

    public static AdRequest buildRequest() {
        return newAdRequest();
    }

    /**
     * Registers the view with this id as the advertiser view and returns the headline view, which
     * the caller fills with the headline.
     */
    public static View setAdvertiserViewAndGetHeadline(NativeAdView adView, int advertiserId) {
        adView.setAdvertiserView(adView.findViewById(advertiserId));
        return adView.getHeadlineView();
    }

    /**
     * Throws NullPointerException when no store view is bound. Returns the store view read again
     * after the change.
     */
    public static View setStoreVisibility(NativeAdView adView, int visibility) {
        View storeView = adView.getStoreView();
        Objects.requireNonNull(storeView);
        storeView.setVisibility(visibility);
        return adView.getStoreView();
    }

    /**
     * Sets the advertiser view's visibility, hands the ad to its view and empties the placeholder,
     * which the caller then adds the ad view to.
     */
    public static void attachAdView(View advertiserView, int visibility, NativeAdView adView, NativeAd nativeAd, FrameLayout frameLayout) {
        advertiserView.setVisibility(visibility);
        adView.setNativeAd(nativeAd);
        frameLayout.removeAllViews();
    }

    /** Appends the exception to the message and logs it under the tag. */
    public static void logError(Exception e, StringBuilder message, String tag) {
        message.append(e);
        Log.e(tag, message.toString());
    }
}
