// Stand-in for the permissions library's request screen: asks the system and hands the answer to the handler.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PermissionsActivity extends Activity {
    /** The permissions asked for (the intent's "permissions" extra). */
    public String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra("permissions");
        requestPermissions(permissions, 6937);
    }

    /** Declining (from the rationale/settings dialogs): close and tell the handler. */
    public void deny() {
        finish();
        Permissions.handler.onDenied(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        finish();
        if (allGranted) {
            Permissions.handler.onGranted();
        } else {
            Permissions.handler.onDenied(this);
        }
    }
}
