/*
 * Saves the settings form, branching on the activity's enabled flag. When the flag is false it
 * shows a custom toast saying the username is not available. When it is true it copies the form
 * fields and role into a UserProfileData, stores it in the session and then pushes the update to
 * the server.
 */
package info.zalnozo.materials.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import core.data.api.model.UserProfileData;

import info.zalnozo.materials.R;

/**
 * Saves the user details when the username is available
 */
class SettingsSaveClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsSaveClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.username.getText().toString();
        //verifies if username is available
        if (!activity.enabled) {
            // The toast is kept on the activity; its visible text comes from the inflated custom
            // layout, because setView replaces the default text view.
            activity.toast = Toast.makeText(activity.getApplicationContext(), "Username Already Exits", Toast.LENGTH_LONG);
            LayoutInflater inflater = activity.getLayoutInflater();
            View toastLayout = inflater.inflate(R.layout.custom_toast,
                    (ViewGroup) activity.findViewById(R.id.rootlayout));
            TextView toastText = (TextView) toastLayout.findViewById(R.id.toastText);
            toastText.setText("Username Not Available");
            activity.toast.setView(toastLayout);
            activity.toast.show();
        } else {
            //user can update his information here
            UserProfileData update = new UserProfileData();
            update.setName(activity.displayName.getText().toString());
            update.setDescription(activity.description.getText().toString());
            update.setUsername(activity.username.getText().toString());
            update.setPhone(activity.phoneNumber.getText().toString());
            update.setCompany(activity.companyName.getText().toString());
            update.setLocation(activity.location.getText().toString());
            update.setRole(activity.userRole);
            // The details are saved to the session before the server update is started.
            activity.session.saveUserDetails(update);
            activity.updateDetailsInServer(activity.phoneNumber);
        }
    }
}
