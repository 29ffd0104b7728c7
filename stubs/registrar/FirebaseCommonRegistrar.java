// Stands in for firebase-common FirebaseCommonRegistrar's private safeValue (makes a value safe for a user-agent entry).
package registrar;

public final class FirebaseCommonRegistrar {
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
