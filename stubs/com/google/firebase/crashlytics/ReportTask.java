// Stands in for Crashlytics' custom-keys write task: writes the changed keys out (to the log).
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.Map;

public class ReportTask implements Runnable {
    static final String TAG = "FirebaseCrashlytics";

    private final ReportManager.KeyStore store;

    /** kind selects the key set; 0 (the custom keys) is the only one the callers use. */
    public ReportTask(ReportManager.KeyStore store, int kind) {
        this.store = store;
    }

    @Override
    public void run() {
        store.pendingTask.set(null);
        Map<String, String> written;
        synchronized (store) {
            if (!store.keys.isMarked()) {
                return;
            }
            written = store.keys.getReference().getKeys();
            store.keys.set(store.keys.getReference(), false);
        }
        for (Map.Entry<String, String> entry : written.entrySet()) {
            Log.i(TAG, "custom key " + entry.getKey() + " = " + entry.getValue());
        }
    }
}
