/*
 * Decides whether a stored installation token must be replaced. An empty token counts as expired,
 * and so does any token with less than one hour of its lifetime left. getInstance lazily creates
 * one shared validator and, if needed, AppConstants.instance.
 */
package installation;

import android.text.TextUtils;

import constants.AppConstants;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import tokens.TokenEntry;

public final class InstallationIdValidator {
    public static final long expirationSeconds;
    public final AppConstants clock;
    public static InstallationIdValidator instance;
    public static final Pattern fidPattern;

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public InstallationIdValidator(AppConstants clock) {
        super();
        this.clock = clock;
    }

    public boolean isExpired(TokenEntry installationEntry) {
        if (TextUtils.isEmpty(installationEntry.getToken())) {
            return true;
        }
        long expiresInSeconds = installationEntry.getExpiresInSeconds();
        // Example: a token created at 1000 s with a 3600 s lifetime expires at 4600. At 1500 s the
        // check is 4600 < 5100, so the token is expired.
        return (installationEntry.getCreationSeconds() + expiresInSeconds) < (getCurrentTimeSeconds() + expirationSeconds);
    }

    public long getCurrentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(getCurrentTimeMillis());
    }

    public static InstallationIdValidator getInstance() {
        InstallationIdValidator properFihits;
        if (AppConstants.instance == null) {
            AppConstants.instance = new AppConstants();
        }
        AppConstants appConstants = AppConstants.instance;
        if (InstallationIdValidator.instance == null) {
            InstallationIdValidator.instance = new InstallationIdValidator(appConstants);
        }

        properFihits = InstallationIdValidator.instance;

        return properFihits;
    }

    static {
        TimeUnit hours;
        Pattern compile;
        hours = TimeUnit.HOURS;
        expirationSeconds = hours.toSeconds(1);
        // Matches "A" followed by exactly 38 letters, digits, underscores or hyphens, 39
        // characters in all.
        compile = Pattern.compile("\\AA[\\w-]{38}\\z");
        fidPattern = compile;
    }
}
