// Stands in for Firebase Remote Config's ConfigFetchHandler (firebase-config is not served).
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    /** Back-off steps, in minutes, after repeated throttled fetches. */
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    /** Where the last fetch status and time are kept. */
    public ConfigMetadataClient frcMetadata;

    public static class FetchResponse {
    }
}
