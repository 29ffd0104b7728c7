// Stands in for firebase-installations' PersistedInstallationEntry (auth token, its lifetime and creation time); that library is not served.
package tokens;

public interface TokenEntry {
    String getToken();

    long getExpiresInSeconds();

    long getCreationSeconds();
}
