/*
 * Answers every click with a custom "No Permission" toast and stores that toast on the activity,
 * replacing the previous reference.
 */
package info.zalnozo.materials.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;

class PublicPermissionClickListener implements View.OnClickListener {
    final PublicActivity activity;

    PublicPermissionClickListener(PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.toast = Toast.makeText(activity.getApplicationContext(), "No Permission", Toast.LENGTH_LONG);
        // The text shown comes from the custom layout's TextView, because setView replaces the
        // default toast view.
        View toastLayout = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));
        TextView Text = toastLayout.findViewById(R.id.toastText);
        Text.setText("No Permission");
        activity.toast.setView(toastLayout);
        activity.toast.show();
    }
}
