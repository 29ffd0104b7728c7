// Stands in for FirebaseRemoteConfig.activate()'s continuation: makes the fetched configs the activated ones.
package app.remoteconfig;

import app.configcache.ConfigContainer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public final class ActivateContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final ConfigActivator activator;
    private final Task<ConfigContainer> fetchedTask;
    private final Task<ConfigContainer> activatedTask;

    public ActivateContinuation(ConfigActivator activator, Task<ConfigContainer> fetchedTask, Task<ConfigContainer> activatedTask) {
        this.activator = activator;
        this.fetchedTask = fetchedTask;
        this.activatedTask = activatedTask;
    }

    /** False when nothing was fetched or the fetched configs are already the activated ones. */
    @Override
    public Task<Boolean> then(Task<List<Task<?>>> ignored) {
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Tasks.forResult(false);
        }
        ConfigContainer fetched = fetchedTask.getResult();
        // Containers are compared by identity here, while Remote Config compares their fetch
        // times.
        if (activatedTask.isSuccessful() && activatedTask.getResult() == fetched) {
            return Tasks.forResult(false);
        }
        // Only the in-memory caches change here, unlike Remote Config, which also stores the
        // activated configs and updates A/B testing.
        synchronized (activator.activatedCacheClient) {
            activator.activatedCacheClient.task = Tasks.forResult(fetched);
        }
        synchronized (activator.cacheClient) {
            activator.cacheClient.task = Tasks.forResult(null);
        }
        return Tasks.forResult(true);
    }
}
