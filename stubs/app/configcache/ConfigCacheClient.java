// Stands in for Remote Config's ConfigCacheClient (in-memory cache of one ConfigContainer; firebase-config is not served).
package app.configcache;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    /** The cached container; a null result when nothing is cached. */
    public Task<ConfigContainer> task;
    /** The file the cache is backed by. */
    public ConfigStorage storage;

    public synchronized Task<ConfigContainer> get() {
        if (task == null) {
            task = Tasks.forResult(null);
        }
        return task;
    }
}
