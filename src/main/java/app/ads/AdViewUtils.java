/*
 * Groups stateless static helpers for native ad views, code-to-name lookups, string building and
 * map copying. It also implements a pass-through Function and a MediaCodecSelector that hands
 * decoder queries straight to MediaCodecUtil. Ad view helpers expect the matching views to be
 * bound first, for example by bindAdViews. Otherwise their requireNonNull checks throw
 * NullPointerException.
 */
package app.ads;

import android.os.Parcel;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.webkit.URLUtil;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.measurement.internal.MeasurementService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.common.base.Function;

public final class AdViewUtils implements Function, MediaCodecSelector {
    /**
     * The class holds no fields, so both instances behave identically, and either can be handed
     * out as a Function or MediaCodecSelector.
     */
    public static final AdViewUtils INSTANCE = new AdViewUtils();
    public static final AdViewUtils DEFAULT_INSTANCE = new AdViewUtils();

    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Entries go in the order key2, key1, key3, key4, so a repeated key keeps the later code. For
     * example, if key4 equals key2, code4 replaces code2. Codes are autoboxed to Integer.
     */
    public static void putAllCodes(
            int code2, HashMap target,
            String key2, int code1,
            String key1, int code3,
            String key3, int code4,
            String key4) {

        target.put(key2, code2);
        target.put(key1, code1);
        target.put(key3, code3);
        target.put(key4, code4);
    }

    /**
     * The source is copied before wrapping, so later changes to the source map do not show
     * through. Writes through the result throw UnsupportedOperationException.
     */
    public static Map unmodifiableCopy(HashMap source) {
        return Collections.unmodifiableMap(new HashMap(source));
    }

    /**
     * The parcel is recycled right after the binder is read, so the caller must not touch it again
     * once this returns.
     */
    public static IObjectWrapper readBinderWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Throws NullPointerException when no price view was bound. It returns the view by calling the
     * getter a second time rather than reusing the local.
     */
    public static View setPriceVisibility(NativeAdView adView, int visibility) {
        View priceView = adView.getPriceView();
        Objects.requireNonNull(priceView);
        priceView.setVisibility(visibility);
        return adView.getPriceView();
    }

    /**
     * Same null rule as setPriceVisibility, but it returns nothing.
     */
    public static void setBodyVisibility(NativeAdView adView, int visibility) {
        View bodyView = adView.getBodyView();
        Objects.requireNonNull(bodyView);
        bodyView.setVisibility(visibility);
    }

    /**
     * The media view is set directly. The other three are looked up by id inside the ad view, so
     * each id must belong to the ad view's own layout or the slot receives null.
     */
    public static void bindAdViews(
            NativeAdView adView,
            MediaView mediaView,
            int headlineLayoutId,
            int bodyLayoutId,
            int ctaLayoutId) {

        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(headlineLayoutId));
        adView.setBodyView(adView.findViewById(bodyLayoutId));
        adView.setCallToActionView(adView.findViewById(ctaLayoutId));
    }

    /**
     * The tag string is written as a debug-level entry to the service's log.
     */
    public static void logDebugMessage(MeasurementService service, String tag) {
        service.getLog()
                .debug()
                .log(tag);
    }

    public static StringBuilder newStringBuilder(String value) {
        return new StringBuilder().append(value);
    }

    public static String concatFour(
            String first,
            String second,
            String third,
            String fourth) {

        return first + second + third + fourth;
    }

    public static void appendJoined(
            StringBuilder builder,
            String first,
            char separator,
            String second) {

        builder.append(first).append(separator).append(second);
    }

    /**
     * The guessed name is appended to whatever the builder already holds, and the whole builder
     * text is returned. For example, a builder holding "docs/" and a url ending in "/book.pdf"
     * yields "docs/book.pdf".
     */
    public static String appendGuessedFileName(
            String url,
            String contentDisposition,
            String mimeType,
            StringBuilder builder) {

        builder.append(
                URLUtil.guessFileName(url, contentDisposition, mimeType)
        );
        return builder.toString();
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    /**
     * Cuts from the last occurrence of the character plus offset. For example, "a/b/c.pdf" with
     * '/' and offset 1 gives "c.pdf". If the character is absent, lastIndexOf is -1: offset 1
     * returns the whole string, while offset 0 throws StringIndexOutOfBoundsException.
     */
    public static String substringAfterLast(String source, int character, int offset) {
        return source.substring(
                source.lastIndexOf(character) + offset
        );
    }



    /**
     * Throws NullPointerException if no star rating view is bound.
     */
    public static void setStarRatingVisibility(NativeAdView adView, int visibility) {
        View starRatingView = adView.getStarRatingView();
        Objects.requireNonNull(starRatingView);
        starRatingView.setVisibility(visibility);
    }

    /**
     * Multiplies before dividing, and int division truncates. For example, value 7, numerator 3,
     * denominator 2 and offset 1 give 21 / 2 = 10, then 10 + 1 = 11. A zero denominator throws
     * ArithmeticException, and a large product wraps around int.
     */
    public static int scaleAndOffset(int value, int numerator, int denominator, int offset) {
        return (value * numerator) / denominator + offset;
    }

    /**
     * Codes outside 1 to 3 return the four-letter text "null", not a null reference, so callers
     * always get a printable name.
     */
    public static String describeState(int stateCode) {
        if (stateCode == 1) {
            return "NONE";
        }
        if (stateCode == 2) {
            return "ADDING";
        }
        if (stateCode == 3) {
            return "REMOVING";
        }
        return "null";
    }

    /**
     * Only codes 1 and 2 have names. Every other code yields the text "null".
     */
    public static String describeWorkAction(int actionCode) {
        if (actionCode == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        }
        if (actionCode == 2) {
            return "DROP_WORK_REQUEST";
        }
        return "null";
    }



    /**
     * Adds nothing of its own. Every query, and any DecoderQueryException, passes straight through
     * MediaCodecUtil.
     */
    @Override
    public List getDecoderInfos(String key, boolean isCommaSeparated, boolean allowEmpty)
            throws MediaCodecUtil.DecoderQueryException {

        return MediaCodecUtil.getDecoderInfos(key, isCommaSeparated, allowEmpty);
    }

    /**
     * Returns the input unchanged. Anything that is not a Track fails with
     * ClassCastException.
     */
    @Override
    public Object apply(Object input) {
        Track device = (Track) input;
        return device;
    }
}
