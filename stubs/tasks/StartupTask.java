// Stands in for PRDownloader's start-up clean-up of old download records.
package tasks;

import downloader.DownloadSettings;

public class StartupTask implements Runnable {
    @Override
    public void run() {
        DownloadSettings.instance.store.removeFinished();
    }
}
