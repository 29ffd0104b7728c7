// Stands in for firebase-analytics-interop's AnalyticsConnector: logs an analytics event under an origin (that library is not served).
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle params);
}
