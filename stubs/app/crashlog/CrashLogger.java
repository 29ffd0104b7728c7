// Stands in for Crashlytics' internal Logger (firebase-crashlytics is not served).
package app.crashlog;

import android.util.Log;

public final class CrashLogger {
    public static final CrashLogger instance = new CrashLogger();
    static final String TAG = "FirebaseCrashlytics";

    /** Debug message, written only when debug logging is enabled for the tag. */
    public void log(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message, null);
        }
    }

    /** Warning, with an optional cause. */
    public void logError(String message, Throwable cause) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message, cause);
        }
    }
}
