/*
 * Returns the Kotlin runtime version string, or null when the Kotlin classes are missing at run
 * time.
 */
package app.metadata;

import kotlin.KotlinVersion;

public final class KotlinVersionProvider {
    public static String getVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError unused) {
            return null;
        }
    }
}
