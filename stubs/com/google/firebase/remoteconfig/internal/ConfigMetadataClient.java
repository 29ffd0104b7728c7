// Stands in for Remote Config's ConfigMetadataClient: the fetch status/time kept in SharedPreferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public SharedPreferences frcMetadata;
    /** Guards writes to frcMetadata. */
    public final Object frcInfoLock = new Object();
}
