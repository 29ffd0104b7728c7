// Stands in for PRDownloader's settings holder (ComponentHolder).
package downloader;

import connection.DownloaderConfig;
import database.DownloadStore;

public class DownloadSettings {
    public static final DownloadSettings instance = new DownloadSettings();

    /**
     * Left at 0 these mean no timeout; PRDownloader substitutes defaults.
     */
    public int readTimeout;
    public int connectTimeout;
    public String databaseName;
    public DownloaderConfig httpClient;
    public DownloadStore store;
}
