// Stands in for the unidentified library status holder whose default instance ExtractorFactory.then reads.
package status;

public final class Status {
    public static final Status DEFAULT = new Status();
}
