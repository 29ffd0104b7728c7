// Stands in for Crashlytics' AnalyticsEventLogger (logs one analytics event; the callers pass only the params bundle).
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(Bundle params);
}
