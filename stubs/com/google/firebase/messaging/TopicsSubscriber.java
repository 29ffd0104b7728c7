// Stands in for firebase-messaging's package-private TopicsSubscriber: pending topic operations and whether a sync is scheduled.
package com.google.firebase.messaging;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TopicsSubscriber {
    /** Pending topic operations, oldest first. */
    public final Queue<String> queue = new ConcurrentLinkedQueue<>();
    /** True while a sync is scheduled or running. */
    public boolean scheduled;

    /** Schedules a sync of the pending operations after the delay. */
    public synchronized void schedule(long delaySeconds) {
        scheduled = true;
    }
}
