/*
 * Writes log lines under tags that start with "TRuntime.", checking Log.isLoggable before
 * formatting so that a disabled level skips the String.format work. The levels used, 3, 4 and 6,
 * are the android.util.Log values for debug, info and error.
 */
package app.log;

import app.ads.AdViewUtils;

import android.os.Build;
import android.util.Log;

public final class TransportLog {
    public static String buildTag(String tag) {
        if (Build.VERSION.SDK_INT < 26) {
            // For example, tag CctTransportBackend gives TRuntime.CctTransportBackend, 28
            // characters, which is cut to TRuntime.CctTransportBa.
            String fullTag = AdViewUtils.concatTwo("TRuntime.", tag);
            // Older platforms limit log tags to 23 characters
            return fullTag.length() > 23 ? fullTag.substring(0, 23) : fullTag;
        }
        return AdViewUtils.concatTwo("TRuntime.", tag);
    }

    public static void debug(String tag, String format, Object arg1) {
        String buildTag = buildTag(tag);
        if (Log.isLoggable(buildTag, 3)) {
            Log.d(buildTag, String.format(format, arg1));
        }
    }

    public static void debugFormat(String s, String format, Object... _args) {
        String buildTag = buildTag(s);
        if (Log.isLoggable(buildTag, 3)) {
            Log.d(buildTag, String.format(format, _args));
        }
    }

    public static void error(String s, String s2, Throwable th) {
        String buildTag = buildTag(s);
        if (Log.isLoggable(buildTag, 6)) {
            // The throwable is handed to Log.e, so its stack trace is logged along with the
            // message.
            Log.e(buildTag, s2, th);
        }
    }

    public static void info(String format, Object arg1) {
        // info always logs under the CctTransportBackend tag, whatever the caller.
        String buildTag = buildTag("CctTransportBackend");
        if (Log.isLoggable(buildTag, 4)) {
            Log.i(buildTag, String.format(format, arg1));
        }
    }
}
