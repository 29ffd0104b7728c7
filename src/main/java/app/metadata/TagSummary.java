/*
 * Builds a version summary made of space-separated "name/version" entries. The fixed part is
 * joined once from the constructor's set. getSummary adds the registrar's current entries after a
 * space when that set is non-empty. The registrar must hold a Set of LibraryVersion, or the casts
 * fail.
 */
package app.metadata;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class TagSummary implements SummarySource {
    public final String summary;
    public final AnalyticsRegistrar registry;

    @Override
    public final String getSummary() {
        AnalyticsRegistrar analyticsRegistrar = registry;
        Set<LibraryVersion> set;
        // Locks on the set object itself while wrapping it in a read-only view.
        synchronized (analyticsRegistrar.value) {
            set = Collections.unmodifiableSet((Set<LibraryVersion>) analyticsRegistrar.value);
        }
        if (set.isEmpty()) {
            return summary;
        }
        // For example, a fixed part "lib-a/1" and registrar entries {lib-b/2} give "lib-a/1
        // lib-b/2".
        StringBuilder sb = new StringBuilder().append(summary).append(' ');
        AnalyticsRegistrar registrar2 = registry;
        Set<LibraryVersion> set2;
        synchronized (registrar2.value) {
            set2 = Collections.unmodifiableSet((Set<LibraryVersion>) registrar2.value);
        }
        return sb.append(joinEntries(set2)).toString();
    }

    public TagSummary(Set<LibraryVersion> set, AnalyticsRegistrar registrar) {
        summary = joinEntries(set);
        registry = registrar;
    }

    /**
     * A set {lib-a/1, lib-b/2} gives "lib-a/1 lib-b/2", with entries in iteration order; an empty
     * set gives "".
     */
    public static String joinEntries(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iter = set.iterator();
        while (iter.hasNext()) {
            LibraryVersion version = iter.next();
            sb.append(version.getLibraryName());
            sb.append('/');
            sb.append(version.getVersion());
            // The check stops a trailing space after the last entry.
            if (iter.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
