// Stands in for Crashlytics' Utils task-continuation executor (firebase-crashlytics is not served).
package app.crashlytics;

import java.util.concurrent.ExecutorService;

public final class Executors {
    /** Single daemon thread on which Crashlytics' task continuations run. */
    public static final ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "awaitEvenIfOnMainThread task continuation executor");
        thread.setDaemon(true);
        return thread;
    });
}
