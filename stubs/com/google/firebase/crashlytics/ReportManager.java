// Stands in for Crashlytics' user metadata: the custom keys and the worker that writes them.
package com.google.firebase.crashlytics;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class ReportManager {
    public final KeyStore customKeys = new KeyStore(this);
    public final Worker worker = new Worker();

    /** The custom keys; the mark says they changed since the last write. */
    public static class KeyStore {
        public final ReportManager owner;
        public final AtomicMarkableReference<ReportSink> keys = new AtomicMarkableReference<>(new ReportSink(), false);
        public final AtomicReference<ReportTask> pendingTask = new AtomicReference<>(null);

        KeyStore(ReportManager owner) {
            this.owner = owner;
        }
    }

    /** Runs the submitted write tasks one at a time, in order. */
    public static class Worker {
        public synchronized void submit(Runnable task) {
            task.run();
        }
    }
}
