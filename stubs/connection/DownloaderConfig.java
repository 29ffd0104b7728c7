// Stands in for PRDownloader's HTTP connection factory (DownloaderConfig / DefaultHttpClient).
package connection;

import downloader.DownloadSettings;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloaderConfig {

    /** Opens a GET for url, asking for the bytes from offset on when offset > 0. */
    public HttpURLConnection open(String url, long offset) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(DownloadSettings.instance.readTimeout);
        connection.setConnectTimeout(DownloadSettings.instance.connectTimeout);
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        connection.connect();
        return connection;
    }
}
