// Stands in for PRDownloader's request data: what to fetch and where to write it.
package downloader;

public class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;
    /** The same url, folder and file name always give the same id, so a repeated request finds its paused download. */
    public final int id;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.id = (url + "\n" + dirPath + "\n" + fileName).hashCode();
    }
}
