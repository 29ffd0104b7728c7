// Stands in for AppLovin SDK's internal com.applovin.impl.sdk.v (string values kept under a tag).
package com.applovin.impl.sdk;

import java.util.HashMap;
import java.util.Map;

public final class MetadataStore {
    private final Map<String, String> values = new HashMap<>();

    public void put(String tag, String value) {
        values.put(tag, value);
    }
}
