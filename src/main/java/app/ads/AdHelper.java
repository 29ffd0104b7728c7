/*
 * Stateless static helpers: each method acts only on its arguments, so they can be called from any
 * class in any order without setup.
 */
package app.ads;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ui.BookEntry;

import com.applovin.impl.sdk.SettingKey;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.measurement.ArgumentCheck;
import com.google.android.gms.internal.measurement.FunctionName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.google.firebase.inject.Provider;

// Small shared helpers for ad views, requests and string building.
public final class AdHelper {

    /**
     * Adds the book, moves the cursor one row and returns the next offset; offset 10 and amount 5
     * give 15, and the result of moveToNext is ignored.
     */
    public static int addAndAdvance(ArrayList list, BookEntry book, Cursor cursor, int offset, int amount) {
        list.add(book);
        cursor.moveToNext();
        return offset + amount;
    }

    /**
     * Returns the ad view's registered advertiser view, which need not be the TextView just
     * filled.
     */
    public static View bindAdvertiser(NativeAd nativeAd, TextView advertiserView, NativeAdView nativeAdView) {
        advertiserView.setText(nativeAd.getAdvertiser());
        return nativeAdView.getAdvertiserView();
    }

    /**
     * Throws NullPointerException when no call-to-action view is registered, before any visibility
     * change.
     */
    public static View setCallToActionVisibility(NativeAdView nativeAdView, int visibility) {
        View callToAction = nativeAdView.getCallToActionView();
        Objects.requireNonNull(callToAction);
        callToAction.setVisibility(visibility);
        return nativeAdView.getCallToActionView();
    }

    /**
     * Stores the delay in milliseconds as a Long; 30 with TimeUnit.SECONDS gives 30000.
     */
    public static SettingKey createTimedEntry(TimeUnit timeUnit, long delay, String key) {
        return SettingKey.of(key, Long.valueOf(timeUnit.toMillis(delay)));
    }

    public static AdRequest buildAdRequest(Class networkExtrasClass, Bundle extras) {
        return new AdRequest.Builder().addNetworkExtrasBundle(networkExtrasClass, extras).build();
    }


    /**
     * The argument check runs before the lookup, so a failing check stops it; an out-of-range
     * position then throws from list.get.
     */
    public static Object invokeAndGetItem(FunctionName method, int arg, List list, int position) {
        ArgumentCheck.requireCount(method.name(), arg, list);
        return list.get(position);
    }

    /**
     * Capacity only presizes the builder; text "page " and value 3 give "page 3".
     */
    public static String appendStringAndInt(int capacity, String text, int value) {
        return (new StringBuilder(capacity)).append(text).append(value).toString();
    }

    public static String bindMediaAndGetBody(NativeAd nativeAd, MediaView mediaView) {
        MediaContent mediaContent = nativeAd.getMediaContent();
        Objects.requireNonNull(mediaContent);
        mediaView.setMediaContent(mediaContent);
        return nativeAd.getBody();
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * Appends to the caller's builder, so the result keeps its earlier contents: a builder holding
     * "n=" with 4 and "px" returns "n=4px".
     */
    public static String appendIntAndString(StringBuilder sb, int num, String str) {
        sb.append(num);
        sb.append(str);
        return sb.toString();
    }

    public static String appendLongAndString(StringBuilder sb, long num, String str) {
        sb.append(num);
        sb.append(str);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String str1, String str2) {
        sb.append(str1);
        sb.append(str2);
        return sb.toString();
    }

    public static StringBuilder newBuilderFourStrings(int capacity, String str1, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder(capacity);
        return sb.append(str1).append(str2).append(str3).append(str4);
    }

    public static StringBuilder newBuilderStringLongString(String prefix, long number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    /**
     * Returns a new mutable map with one entry, which callers may add to.
     */
    public static HashMap createSingletonMap(Class key, Provider value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * The message is prefix followed by value, logged at warning level under tag.
     */
    public static void logWarning(int capacity, String prefix, int value, String tag) {
        Log.w(tag, (new StringBuilder(capacity)).append(prefix).append(value).toString());
    }

    public static void bindRating(NativeAd nativeAd, RatingBar ratingBar, NativeAdView nativeAdView, int visibility) {
        // The boxed rating is unboxed here, so an ad whose star rating is null throws
        // NullPointerException.
        ratingBar.setRating(nativeAd.getStarRating().floatValue());
        nativeAdView.getStarRatingView().setVisibility(visibility);
    }

    /**
     * Like the call-to-action helper, throws if no price view is registered.
     */
    public static void setPriceVisibility(NativeAdView nativeAdView, int visibility) {
        View price = nativeAdView.getPriceView();
        Objects.requireNonNull(price);
        price.setVisibility(visibility);
    }

    /**
     * Shifts by start, scales, then offsets: value 5, start 1, scale 2, offset 3 give (5-1)*2+3 =
     * 11.
     */
    public static float lerpValue(float value, float start, float scale, float offset) {
        return (value - start) * scale + offset;
    }

    public static String describeConstraintType(int type) {
        // Codes 1 to 8 map to fixed names; any other code returns the four-letter string "null",
        // not a null reference.
        if (type == 1) return "UNKNOWN";
        else if (type == 2) return "HORIZONTAL_DIMENSION";
        else if (type == 3) return "VERTICAL_DIMENSION";
        else if (type == 4) return "LEFT";
        else if (type == 5) return "RIGHT";
        else if (type == 6) return "TOP";
        else if (type == 7) return "BOTTOM";
        else if (type == 8) return "BASELINE";
        else return "null";
    }

    public static String describeRegistrationState(int state) {
        // Same pattern for codes 1 to 5; other codes give the string "null".
        if (state == 1) return "ATTEMPT_MIGRATION";
        else if (state == 2) return "NOT_GENERATED";
        else if (state == 3) return "UNREGISTERED";
        else if (state == 4) return "REGISTERED";
        else if (state == 5) return "REGISTER_ERROR";
        else return "null";
    }
}
