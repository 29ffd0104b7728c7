// Stand-in for the permissions library (com.nabinbhandari.android:permissions): asks for runtime permissions and reports to a handler.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import handlers.PermissionsLogger;

public final class Permissions {

    public static final class Options {
        // a: rationale dialog title, b: settings dialog title
        public String a;
        public String b;
    }

    static PermissionsLogger handler;

    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionsLogger permissionHandler) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            permissionHandler.onGranted();
            return;
        }
        handler = permissionHandler;
        context.startActivity(new Intent(context, PermissionsActivity.class)
                .putExtra("permissions", permissions)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
