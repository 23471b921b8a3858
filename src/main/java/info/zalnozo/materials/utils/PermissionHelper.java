package info.zalnozo.materials.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Asks for runtime permissions and reports the outcome to the activity, which must implement
 * PermissionCallback (the constructor throws ClassCastException otherwise).
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onPermissionGranted(int requestCode);

        /** Screens that ask for a single permission need not handle this. */
        default void onPermissionsPartiallyGranted(int requestCode, ArrayList<String> grantedPermissions) {
        }

        void onPermissionDenied(int requestCode);

        void onPermissionNeverAskAgain(int requestCode);
    }

    private final Activity activity;
    final PermissionCallback callback;

    /**
     * The last request, kept so PermissionDialogClickListener can ask again: the permissions, the
     * rationale (requestCode) and the request code (requestId).
     */
    ArrayList<String> permissions;
    String requestCode;
    int requestId;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
        this.callback = (PermissionCallback) activity;
    }

    /**
     * Requests the permissions not granted yet; when all are granted already, reports that at once.
     * The rationale is shown as a toast when the user has refused one before.
     */
    public void checkAndRequestPermissions(ArrayList<String> permissions, String rationale, int requestCode) {
        this.permissions = permissions;
        this.requestCode = rationale;
        this.requestId = requestCode;
        ArrayList<String> missing = new ArrayList<>();
        boolean showRationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionGranted(requestCode);
            return;
        }
        if (showRationale) {
            Toast.makeText(activity, rationale, Toast.LENGTH_LONG).show();
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> granted = new ArrayList<>();
        boolean neverAskAgain = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                neverAskAgain = true;
            }
        }
        if (permissions.length > 0 && granted.size() == permissions.length) {
            callback.onPermissionGranted(requestCode);
        } else if (!granted.isEmpty()) {
            callback.onPermissionsPartiallyGranted(requestCode, granted);
        } else if (neverAskAgain) {
            callback.onPermissionNeverAskAgain(requestCode);
        } else {
            callback.onPermissionDenied(requestCode);
        }
    }

    /** Asks again for the given permissions (PermissionDialogClickListener's retry). */
    void requestPermissions(ArrayList<String> permissions, String rationale, int requestCode) {
        checkAndRequestPermissions(permissions, rationale, requestCode);
    }
}
