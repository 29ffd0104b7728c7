// Stands in for Firebase Remote Config's ConfigFetchHandler (firebase-config is not served).
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {

    public static class FetchResponse {
    }
}
