/*
 * Handles a tap on AddNewMaterialActivity's image control. If the activity reports permission, it
 * asks the activity to open its image picker. Otherwise it builds a long toast from the
 * custom_toast layout reading "No Permission" and keeps it in the activity's toast field. Any
 * exception on either path is printed and swallowed, so the tap then has no visible effect.
 */
package info.zalnozo.materials.materials.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;

/**
 * <code>View.OnClickListener</code> for AddNewMaterialActivity
 */
class AddNewMaterialPermissionClickListener implements View.OnClickListener {

    /**
     * Activity whose permission check, image picker and toast field this listener drives.
     */
    final AddNewMaterialActivity activity;

    AddNewMaterialPermissionClickListener(AddNewMaterialActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            if (activity.hasPermission()) {
                activity.openImagePicker(123);
            } else {
                // makeText only supplies a toast object here; its view is replaced by the inflated
                // layout below.
                activity.toast = Toast.makeText(activity.getApplicationContext(), "No Permission", Toast.LENGTH_LONG);
                LayoutInflater inflater = activity.getLayoutInflater();
                // Any failure in this lookup or the inflate, such as a view that isn't there,
                // falls through to the catch below.
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));
                TextView text = (TextView) layout.findViewById(R.id.toastText);
                text.setText("No Permission");
                activity.toast.setView(layout);
                activity.toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
