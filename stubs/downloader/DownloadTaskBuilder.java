// Stands in for PRDownloader's DownloadRequestBuilder and the download task it starts.
package downloader;

import core.DownloadCore;
import database.DownloadStore;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Executor;

public class DownloadTaskBuilder {
    public final DownloadRequest request;
    public StartListener startListener;
    public ProgressListener progressListener;

    public DownloadTaskBuilder(DownloadRequest request) {
        this.request = request;
    }

    /** Queues the download and returns its id. If this request was paused, it goes on from where it stopped. */
    public int start(DownloadCallback callback) {
        boolean resume = Downloader.getStatus(request.id) == Downloader.PAUSED;
        DownloadSettings.instance.store.setStatus(request.id, Downloader.QUEUED);
        DownloadCore.getInstance().executors.background.execute(() -> run(callback, resume));
        return request.id;
    }

    // Runs on a background thread; every listener is called on the main thread.
    private void run(DownloadCallback callback, boolean resume) {
        Executor main = DownloadCore.getInstance().executors.main;
        DownloadStore store = DownloadSettings.instance.store;
        int id = request.id;
        store.setStatus(id, Downloader.RUNNING);
        if (startListener != null) {
            main.execute(startListener::onStartOrResume);
        }
        HttpURLConnection connection = null;
        try {
            File dir = new File(request.dirPath);
            dir.mkdirs();
            // Writes straight into the final file, whereas PRDownloader writes to a .temp file and
            // renames it when the download completes.
            File file = new File(dir, request.fileName);
            long offset = resume ? file.length() : 0;
            connection = DownloadSettings.instance.httpClient.open(request.url, offset);
            int code = connection.getResponseCode();
            // A status of 400 or above fails with a plain IOException here; PRDownloader reports a
            // server error carrying the response code.
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + request.url);
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                // The server sent the whole file, not the asked-for rest: write it from the start.
                offset = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : offset + length;
            long current = offset;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, offset > 0)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    current += read;
                    if (progressListener != null) {
                        Progress progress = new Progress(current, total);
                        main.execute(() -> progressListener.onProgress(progress));
                    }
                    // A pause ends the task silently, with no callback and no status change;
                    // PRDownloader calls the request's OnPauseListener.
                    if (store.getStatus(id) == Downloader.PAUSED) {
                        return;
                    }
                }
            }
            store.setStatus(id, Downloader.COMPLETED);
            main.execute(callback::onDownloadComplete);
        } catch (Exception cause) {
            store.setStatus(id, Downloader.FAILED);
            main.execute(() -> callback.onDownloadFailed(cause));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
