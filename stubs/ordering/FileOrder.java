// Stands in for Crashlytics' oldest-event-first order of a session's event files (the trailing "_" priority mark is ignored).
package ordering;

import java.io.File;
import java.util.Comparator;

public final class FileOrder {
    public static final Comparator<File> COMPARATOR = (a, b) -> baseName(a).compareTo(baseName(b));

    private static String baseName(File file) {
        String name = file.getName();
        return name.endsWith("_") ? name.substring(0, name.length() - 1) : name;
    }
}
