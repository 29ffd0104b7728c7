// Stands in for AppLovin SDK's internal com.applovin.impl.sdk.v.
package com.applovin.impl.sdk;

public final class MetadataStore {
    public void put(String tag, String value) {
    }
}
