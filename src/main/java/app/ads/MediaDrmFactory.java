/*
 * Supplies static helpers that bind and toggle native ad views, add a banner to a container, store
 * concatenated metadata, build strings and name numeric status codes. The class also acts as an
 * ExoMediaDrm provider. That provider tries the platform FrameworkMediaDrm for a scheme UUID and
 * falls back to a DummyExoMediaDrm when the platform cannot create one. The view helpers assume
 * the related views were bound beforehand, for example through bindViews, and several throw
 * NullPointerException when a view is missing.
 */
package app.ads;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.applovin.impl.sdk.MetadataStore;
import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;
import java.util.UUID;

public final class MediaDrmFactory implements ExoMediaDrm.Provider {
    /**
     * The class holds no fields, so this single instance can be given wherever an
     * ExoMediaDrm.Provider is expected.
     */
    public static final MediaDrmFactory INSTANCE = new MediaDrmFactory();

    /**
     * The tag argument is the storage key, while key and suffix only form the stored value. For
     * example, key "id", suffix "_1" and tag "t" store "id_1" under "t".
     */
    public static void putConcatenated(
            String key,
            String suffix,

            MetadataStore metadata,
            String tag) {

        metadata.put(
                tag,
                key + suffix
        );
    }



    /**
     * Each id is resolved inside the ad view itself. An id missing from its layout binds null, and
     * the later visibility helpers then throw.
     */
    public static void bindViews(
            NativeAdView adView,
            int iconView,
            int priceView,
            int starRatingView,
            int storeView) {

        adView.setIconView(adView.findViewById(iconView));
        adView.setPriceView(adView.findViewById(priceView));
        adView.setStarRatingView(adView.findViewById(starRatingView));
        adView.setStoreView(adView.findViewById(storeView));
    }

    /**
     * getIcon() must return an icon, or the chained getDrawable call throws NullPointerException.
     * The drawable goes into imageView, but visibility is applied to the ad view's bound icon
     * view, which may be a different view.
     */
    public static void bindIcon(
            NativeAd nativeAd,
            ImageView imageView,
            NativeAdView adView,
            int visibility) {

        imageView.setImageDrawable(
                nativeAd.getIcon().getDrawable()
        );

        adView.getIconView()
                .setVisibility(visibility);
    }

    /**
     * Throws NullPointerException when no icon view is bound.
     */
    public static void setIconVisibility(NativeAdView adView, int visibility) {
        View iconView = adView.getIconView();
        Objects.requireNonNull(iconView);
        iconView.setVisibility(visibility);
    }

    /**
     * Like setIconVisibility, but it returns the body view by calling the getter again.
     */
    public static View setBodyVisibility(NativeAdView adView, int visibility) {
        View bodyView = adView.getBodyView();
        Objects.requireNonNull(bodyView);
        bodyView.setVisibility(visibility);
        return adView.getBodyView();
    }

    /**
     * The headline text is set before the media view check, so it stays applied even when a
     * missing media view makes requireNonNull throw.
     */
    public static MediaView setHeadlineAndGetMedia(
            NativeAd nativeAd,
            TextView headlineView,
            NativeAdView adView) {

        headlineView.setText(nativeAd.getHeadline());

        MediaView mediaView = adView.getMediaView();
        Objects.requireNonNull(mediaView);
        return mediaView;
    }

    /**
     * The banner is attached to the container first. The returned Bundle is new and holds only the
     * one string pair, ready for the caller to use.
     */
    public static Bundle addViewWithBundle(
            FrameLayout container,
            AdView adView,
            String key,
            String value) {

        container.addView(adView);

        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * The fragment is turned into text through its toString, and a null fragment becomes "null".
     */
    public static String concatWithFragment(
            String prefix,
            Fragment fragment,
            String suffix) {

        return prefix + fragment + suffix;
    }



    public static StringBuilder concatTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * String.valueOf turns null into "null", so a null value counts as 4. For example, "abc" with
     * extra 2 gives 5.
     */
    public static int lengthPlus(String value, int extra) {
        return String.valueOf(value).length() + extra;
    }

    public static StringBuilder concatFive(
            String first, String second, String third,
            String fourth, String fifth) {

        return new StringBuilder()
                .append(first)
                .append(second)
                .append(third)
                .append(fourth)
                .append(fifth);
    }

    /**
     * The ints are appended as decimal text. For example, "w", 320, "x", 50, "" gives "w320x50".
     */
    public static StringBuilder buildLabel(
            String first,
            int secondValue,
            String third,
            int fourthValue,
            String fifth) {

        return new StringBuilder()
                .append(first)
                .append(secondValue)
                .append(third)
                .append(fourthValue)
                .append(fifth);
    }

    /**
     * Only codes 1 to 4 have names. Any other code returns the text "null".
     */
    public static String describeStatus(int statusCode) {

        if (statusCode == 1) {
            return "OK";
        }

        if (statusCode == 2) {
            return "TRANSIENT_ERROR";
        }

        if (statusCode == 3) {
            return "FATAL_ERROR";
        }

        if (statusCode == 4) {
            return "INVALID_PAYLOAD";
        }

        return "null";
    }

    /**
     * Codes 1 to 3 map to names, and everything else maps to the text "null".
     */
    public static String describeError(int errorCode) {

        if (errorCode == 1) {
            return "OK";
        }

        if (errorCode == 2) {
            return "BAD_CONFIG";
        }

        if (errorCode == 3) {
            return "AUTH_ERROR";
        }

        return "null";
    }


    /**
     * Any exception from building FrameworkMediaDrm ends in a logged error and a DummyExoMediaDrm.
     * A non-null backend always comes back.
     */
    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        try {
            // newInstance wraps any failure, including UnsupportedSchemeException, in this exception.
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException e) {
        }
        // The platform DRM could not be created, so a placeholder is used instead.
        String uuidString = String.valueOf(uuid);
        // The capacity 53 is the length of the fixed prefix, 52 characters, plus the trailing
        // period. The builder is therefore sized for the whole message, including the uuid text.
        Log.e(
                "FrameworkMediaDrm",
                new StringBuilder(53 + uuidString.length())
                        .append("Failed to instantiate a FrameworkMediaDrm for uuid: ")
                        .append(uuidString)
                        .append(".")
                        .toString());
        return new DummyExoMediaDrm();
    }
}
