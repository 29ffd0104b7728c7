// Stands in for PRDownloader.initialize: readies the downloader once its settings are set.
package downloader;

import core.DownloadCore;

public class DownloadInitializer {
    public static void init() {
        DownloadCore.getInstance();
    }
}
