// Stands in for Crashlytics' CrashlyticsReportWithSessionId: a sent report's session id and file (firebase-crashlytics is not served).
package app.crashlytics;

import java.io.File;

public class ReportResult {
    private final String id;
    private final File file;

    public ReportResult(String id, File file) {
        this.id = id;
        this.file = file;
    }

    public String getId() {
        return id;
    }

    public File getFile() {
        return file;
    }
}
