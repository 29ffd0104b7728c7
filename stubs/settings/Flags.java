// Stands in for the unidentified library flags holder whose default-flags constant ActivityCallback.configure reads.
package settings;

public class Flags {
    public static final int DEFAULT_FLAGS = 0;
}
