/*
 * Accepts only file names that begin with "event", the prefix EventStore gives its event files.
 */
package crashreport;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    public static final EventFileFilter INSTANCE = new EventFileFilter();

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        Charset charset = EventStore.UTF8;
        // The check is case-sensitive, so "Event1" is rejected.
        return str.startsWith("event");
    }
}
