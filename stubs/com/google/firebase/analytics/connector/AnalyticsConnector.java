// Stands in for Firebase's AnalyticsConnector (firebase-measurement-connector is not served): one listener per origin.
package com.google.firebase.analytics.connector;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsConnector {
    private final Map<String, AnalyticsConnectorListener> listeners = new HashMap<>();

    /** Returns null when the origin already has a listener. */
    public synchronized AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener) {
        if (listeners.containsKey(origin)) {
            return null;
        }
        listeners.put(origin, listener);
        return new AnalyticsConnectorHandle();
    }

    public interface AnalyticsConnectorListener {
    }

    public static class AnalyticsConnectorHandle {
    }
}
