// Stands in for Crashlytics' SessionReportingCoordinator, which hands finished reports to DataTransport (firebase-crashlytics is not served).
package app.crashlytics;

public class ReportSender {
}
