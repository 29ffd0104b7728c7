// Stand-in for the permissions library's result handler (com.nabinbhandari.android.permissions.PermissionHandler).
package handlers;

import android.content.Context;

public abstract class PermissionsLogger {

    public abstract void onGranted();

    public void onDenied(Context context) {
    }
}
