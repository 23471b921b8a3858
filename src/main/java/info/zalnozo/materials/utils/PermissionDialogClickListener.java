/*
 * Reacts to the dialog shown after permissions are denied. The positive button asks again for the
 * whole permission set held by the PermissionHelper, and the negative button reports the outcome
 * to its callback.
 */
package info.zalnozo.materials.utils;

import android.content.DialogInterface;
import android.util.Log;

import java.util.ArrayList;

class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    final PermissionHelper permissionHandler;
    final ArrayList deniedPermissions;


    PermissionDialogClickListener(PermissionHelper permissionHandler, ArrayList deniedPermissions) {

        this.permissionHandler = permissionHandler;
        this.deniedPermissions = deniedPermissions;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                permissionHandler.requestPermissions(permissionHandler.permissions, permissionHandler.requestCode, permissionHandler.requestId);
                break;

            case DialogInterface.BUTTON_NEGATIVE:

                Log.i("permisson", "not fully given");
                // A denied list as long as the requested list means none were granted: 2 of 2
                // denied gives onPermissionDenied, while 1 of 2 gives
                // onPermissionsPartiallyGranted with the denied ones.
                if (permissionHandler.permissions.size() == deniedPermissions.size()) {
                    permissionHandler.callback.onPermissionDenied(permissionHandler.requestId);
                } else {
                    permissionHandler.callback.onPermissionsPartiallyGranted(permissionHandler.requestId, deniedPermissions);
                }
                break;
        }
    }
}
