/*
 * Dialog click listener that answers any click it is attached to by calling the
 * PermissionsActivity's deny().
 */
package permission;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public final class PermissionNegativeListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionNegativeListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Ignores which button fired; every click routed here calls deny().
        activity.deny();
    }
}
