package permission;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

/**
 * Fires only on cancel, not on every dismiss, and takes the deny() path.
 */
public final class PermissionDismissListener implements DialogInterface.OnCancelListener {
    public final PermissionsActivity activity;

    public PermissionDismissListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.deny();
    }
}
