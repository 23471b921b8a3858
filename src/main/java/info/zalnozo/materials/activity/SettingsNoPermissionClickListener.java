/*
 * Opens the image picker with request code 123 when storage permission is granted; otherwise it
 * shows a custom "No Permission" toast.
 */
package info.zalnozo.materials.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;

class SettingsNoPermissionClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsNoPermissionClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            if (activity.hasStoragePermission()) {
                activity.openImagePicker(123);
            } else {
                // The toast is stored in activity.toast and uses the custom_toast layout, with its
                // text set to the same message.
                activity.toast = Toast.makeText(activity.getApplicationContext(),
                        "No Permission", Toast.LENGTH_LONG);
                View toastView = activity.getLayoutInflater().inflate(R.layout.custom_toast,
                        (ViewGroup) activity.
                                findViewById(R.id.rootlayout));
                TextView toastText = (TextView) toastView.
                        findViewById(R.id.toastText);
                toastText.setText("No Permission");
                activity.toast.setView(toastView);
                activity.toast.show();
            }
        } catch (Exception e) {
            // Any exception from the permission check, the picker or the toast is printed, and the
            // click has no further effect.
            e.printStackTrace();
        }
    }
}
