// Stands in for PRDownloader's OnDownloadListener.
package downloader;

public interface DownloadCallback {
    void onDownloadComplete();

    void onDownloadFailed(Exception cause);
}
