// Stands in for PRDownloader's OnProgressListener.
package downloader;

public interface ProgressListener {
    void onProgress(Progress progress);
}
