// Stands in for Crashlytics' FileStore: the sessions folder and the finished-report folders.
package crashreport;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SessionFiles {
    public File sessionsDir;
    public File pendingReportsDir;
    public File reportsDir;
    public File extraReportsDir;

    /** A modifiable list of the array's items; null (a folder that cannot be listed) gives an empty list. */
    public static <T> List<T> asList(T[] items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    public List<File> listPendingReportFiles() {
        return asList(pendingReportsDir.listFiles());
    }

    public List<File> listReportFiles() {
        return asList(reportsDir.listFiles());
    }

    public List<File> listExtraReportFiles() {
        return asList(extraReportsDir.listFiles());
    }

    /** The session's folder, made if missing. */
    public File getSessionDir(String sessionId) {
        File dir = new File(sessionsDir, sessionId);
        dir.mkdirs();
        return dir;
    }

    public File getSessionFile(String sessionId, String fileName) {
        return new File(getSessionDir(sessionId), fileName);
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
