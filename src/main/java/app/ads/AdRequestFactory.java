package app.ads;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the plain ad requests that the screens load their ads with.
 */
public final class AdRequestFactory {

    public static AdRequest newAdRequest() {
        return new AdRequest.Builder().build();
    }
}
