// Stands in for Crashlytics' custom-keys map (KeysMap), kept in memory.
package com.google.firebase.crashlytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReportSink {
    private final Map<String, String> keys = new LinkedHashMap<>();

    public synchronized void putAll(Map<String, String> values) {
        keys.putAll(values);
    }

    public synchronized Map<String, String> getKeys() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(keys));
    }
}
