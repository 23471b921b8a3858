/*
 * Handles a tap on the image-picking control. With storage permission it asks the activity to open
 * the image picker. Without it, it shows a "No Permission" message in a toast built from the
 * custom_toast layout.
 */
package info.zalnozo.materials.help.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;

class AddRequestHelpPermissionListener implements View.OnClickListener {
    final AddRequestHelpActivity activity;

    AddRequestHelpPermissionListener(AddRequestHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            if (activity.hasStoragePermission()) {
                activity.openImagePicker(123);

            } else {
                // The toast is kept in the activity's toast field, so the shown toast stays
                // reachable from the activity after this listener returns.
                activity.toast = Toast.makeText(activity.getApplicationContext(), "No Permission", Toast.LENGTH_LONG);
                View toastView = activity.getLayoutInflater().inflate(R.layout.custom_toast,
                        (ViewGroup) activity.findViewById(R.id.rootlayout));
                TextView text = (TextView) toastView.findViewById(R.id.toastText);
                text.setText(  "No Permission");
                activity.toast.setView(toastView);
                activity.toast.show();
            }
        } catch (Exception e) {
            // Any exception from the permission check, the picker or the toast setup is printed
            // and swallowed, so a failed tap does nothing visible.
            e.printStackTrace();
        }

    }
}
