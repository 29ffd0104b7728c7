// Stand-in for firebase-messaging's RemoteMessage: the sender, data pairs and notification part of a push message.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    public static final class Notification {
        public final String body;

        public Notification(String body) {
            this.body = body;
        }
    }

    // "from" holds the sender, "notification" the notification body; every other key is data.
    public final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            if (!key.equals("from") && !key.equals("notification")) {
                data.put(key, extras.getString(key));
            }
        }
        return data;
    }

    public Notification getNotification() {
        String body = extras.getString("notification");
        return body == null ? null : new Notification(body);
    }
}
