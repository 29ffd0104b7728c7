// Stands in for firebase-messaging's FirebaseMessaging (not served): whether auto-init is enabled.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private volatile boolean autoInitEnabled = true;

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }
}
