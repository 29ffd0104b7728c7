// Stands in for FCM's WithinAppServiceConnection (firebase-messaging is not served): a pending bind request.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class WithinAppServiceConnection {

    public static class BindRequest {
        public Intent intent;
        private final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        /** Marks the request handled. */
        public void finish() {
            taskCompletionSource.trySetResult(null);
        }
    }
}
