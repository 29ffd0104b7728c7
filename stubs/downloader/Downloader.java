// Stands in for PRDownloader's static entry points (getStatus, pause).
package downloader;

import database.DownloadStore;

public class Downloader {
    // Status codes as the callers compare them: 2 is a running download.
    public static final int QUEUED = 1;
    public static final int RUNNING = 2;
    public static final int PAUSED = 3;
    public static final int COMPLETED = 4;
    public static final int FAILED = 6;
    public static final int UNKNOWN = 7;

    public static int getStatus(int id) {
        return DownloadSettings.instance.store.getStatus(id);
    }

    /** The running download stops after its current block and keeps its partial file; starting the same request again resumes it. */
    public static void pause(int id) {
        DownloadStore store = DownloadSettings.instance.store;
        synchronized (store) {
            if (store.getStatus(id) == RUNNING) {
                store.setStatus(id, PAUSED);
            }
        }
    }
}
