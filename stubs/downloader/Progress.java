// Stands in for PRDownloader's Progress: bytes written so far and the file's full size (-1 if the server does not say).
package downloader;

public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
