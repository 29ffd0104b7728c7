/*
 * On a dialog click, opens the system app-details settings screen for this app's own package, so
 * the user can change permissions there. The result returns to the PermissionsActivity under
 * request code 6739.
 */
package permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public final class AppSettingsListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public AppSettingsListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 6739);
    }
}
