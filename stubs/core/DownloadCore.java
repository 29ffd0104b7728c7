// Stands in for PRDownloader's Core (its executors).
package core;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class DownloadCore {
    private static DownloadCore instance;

    public final Executors executors = new Executors();

    public static synchronized DownloadCore getInstance() {
        if (instance == null) {
            instance = new DownloadCore();
        }
        return instance;
    }

    public static class Executors {
        /**
         * Unbounded here, whereas PRDownloader runs downloads on a fixed-size priority pool.
         */
        public final ExecutorService background = java.util.concurrent.Executors.newCachedThreadPool();
        public final Executor main = new Handler(Looper.getMainLooper())::post;
    }
}
