/*
 * Exception for Play install errors whose Status holds the error code and a message of the form
 * "Install Error(code): detail". A code of 0 is rejected.
 */
package play.install;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import g8.a_2;

import java.util.HashMap;
import java.util.Locale;

public final class InstallException extends ApiException {
    public InstallException(int errorCode) {
        super(new Status(errorCode, formatMessage(errorCode)));
        // The check follows super because super must be the first statement, so the message is
        // built even for 0 before the throw.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be " + 0 + ".");
        }
    }

    private static String formatMessage(int errorCode) {
        var objArr = new Object[2];
        objArr[0] = Integer.valueOf(errorCode);
        HashMap hashMap = a_2.a;
        Integer valueOf = errorCode;
        // The detail text and its reference anchor are added only when both lookup maps contain
        // the code; a code in neither map gives "Install Error(n): ".
        objArr[1] = (!hashMap.containsKey(valueOf) || !a_2.b.containsKey(valueOf)) ? "" : (String) hashMap.get(valueOf) + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#" + (String) a_2.b.get(valueOf) + ")";
        return String.format(Locale.getDefault(), "Install Error(%d): %s", objArr);
    }
}
