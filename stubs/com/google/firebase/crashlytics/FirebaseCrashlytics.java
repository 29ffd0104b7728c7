// Stands in for Firebase Crashlytics (not served): the custom-keys path the screens use on their error paths.
package com.google.firebase.crashlytics;

import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final Core core = new Core();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Merges the keys into the custom keys and queues one write of them, as the screens' chains do. */
    public void setCustomKeys(Map<String, String> keysAndValues) {
        ReportManager.KeyStore customKeys = core.controller.metadata.customKeys;
        synchronized (customKeys) {
            customKeys.keys.getReference().putAll(keysAndValues);
            customKeys.keys.set(customKeys.keys.getReference(), true);
        }
        ReportTask task = new ReportTask(customKeys, 0);
        if (customKeys.pendingTask.compareAndSet(null, task)) {
            customKeys.owner.worker.submit(task);
        }
    }

    public static class Core {
        public final Controller controller = new Controller();
    }

    public static class Controller {
        public final ReportManager metadata = new ReportManager();
    }
}
