// Stands in for Firebase Remote Config's FirebaseRemoteConfigSettings (firebase-config is not served).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public FirebaseRemoteConfigSettings(Builder builder) {
    }

    public static class Builder {
        /** The screens' settings step; the stand-in's fetch has no setting to change. */
        public Builder applyDefaults() {
            return this;
        }
    }
}
