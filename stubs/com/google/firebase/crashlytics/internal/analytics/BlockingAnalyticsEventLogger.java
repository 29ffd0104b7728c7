// Stands in for Crashlytics' BlockingAnalyticsEventLogger (wraps the origin logger, waiting for the event to come back).
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;
import android.util.Log;

public class BlockingAnalyticsEventLogger implements AnalyticsEventLogger {
    public final CrashlyticsOriginAnalyticsEventLogger logger;

    public BlockingAnalyticsEventLogger(CrashlyticsOriginAnalyticsEventLogger logger) {
        this.logger = logger;
    }

    /** Records the event in the log (the analytics connector stand-in takes no events). */
    @Override
    public void logEvent(Bundle params) {
        Log.d("FirebaseCrashlytics", "Logging event to Firebase Analytics with params " + params);
    }
}
