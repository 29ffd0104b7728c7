/*
 * Requests runtime permissions and reports a map from each permission name to whether it was
 * granted. getSynchronousResult answers without any launch when nothing is asked or every
 * permission is already held. Otherwise it returns null, so the Intent from createIntent is
 * launched, and parseResult builds the map from the returned name and result arrays.
 */
package app.result;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.HashMap;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

public final class PermissionContract extends ResultContract {
    @Override
    public final Intent createIntent(Object obj) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", (String[]) obj);
    }

    @Override
    public final ResultContract.SynchronousResult getSynchronousResult(Context context, Object obj) {
        String[] strArr = (String[]) obj;
        // A null or empty request finishes at once with an empty map.
        if (strArr == null || strArr.length == 0) {
            return new ResultContract.SynchronousResult(Collections.emptyMap());
        }
        ArrayMap grantedMap = new ArrayMap();
        boolean z = true;
        for (String str : strArr) {
            boolean z2 = false;
            // Zero is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(context, str) == 0) {
                z2 = true;
            }
            grantedMap.put(str, Boolean.valueOf(z2));
            if (!z2) {
                z = false;
            }
        }
        if (z) {
            return new ResultContract.SynchronousResult(grantedMap);
        }
        // A single missing permission sends the whole array through the system request, including
        // the ones already granted.
        return null;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        // -1 is RESULT_OK; a cancelled result or a missing Intent maps to no permissions.
        if (i != -1 || intent == null) {
            return Collections.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap();
        int length = stringArrayExtra.length;
        // Names and results pair by index, so names {CAMERA, READ_CONTACTS} with results {0, -1}
        // give CAMERA true and READ_CONTACTS false.
        for (int i2 = 0; i2 < length; i2++) {
            hashMap.put(stringArrayExtra[i2], Boolean.valueOf(intArrayExtra[i2] == 0));
        }
        return hashMap;
    }
}
