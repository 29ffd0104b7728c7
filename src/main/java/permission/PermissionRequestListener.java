/*
 * Dialog click listener for a PermissionsActivity that either requests that activity's permissions
 * or denies them, depending on the button pressed.
 */
package permission;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionRequestListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only BUTTON_POSITIVE calls requestPermissions, using request code 6937. Negative,
        // neutral or any other value calls deny().
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.requestPermissions(activity.permissions, 6937);
        } else {
            activity.deny();
        }
    }
}
