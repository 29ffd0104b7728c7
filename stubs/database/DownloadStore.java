// Stands in for PRDownloader's download database: each download's status kept in memory by id.
package database;

import android.content.Context;
import downloader.Downloader;
import java.util.HashMap;
import java.util.Map;

public class DownloadStore {
    private final Map<Integer, Integer> statuses = new HashMap<>();

    public DownloadStore(Context context) {
    }

    public synchronized int getStatus(int id) {
        Integer status = statuses.get(id);
        return status == null ? Downloader.UNKNOWN : status;
    }

    public synchronized void setStatus(int id, int status) {
        statuses.put(id, status);
    }

    /** Forgets the downloads that have ended, completed or failed. */
    public synchronized void removeFinished() {
        statuses.values().removeIf(status -> status == Downloader.COMPLETED || status == Downloader.FAILED);
    }
}
