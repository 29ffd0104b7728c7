// Stands in for Crashlytics' CrashlyticsReportWithSessionId: a sent report's session id and file (firebase-crashlytics is not served).
package app.crashlytics;

import java.io.File;

public class ReportResult {
    private String id;
    private File file;

    public String getId() {
        return id;
    }

    public File getFile() {
        return file;
    }
}
