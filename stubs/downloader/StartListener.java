// Stands in for PRDownloader's OnStartOrResumeListener.
package downloader;

public interface StartListener {
    void onStartOrResume();
}
