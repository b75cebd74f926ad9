package app.permission;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * The OK button of the push SDK's permission rationale dialog: asks for the permissions, with the
 * request code the push SDK uses for them (22).
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final String[] permissions;

    public PermissionDialogClickListener(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, permissions, 22);
    }
}
