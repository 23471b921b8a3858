/*
 * Handles the two actions on a person in PeopleActivity's list: the first opens that user's
 * profile and requires a verified session, and the second opens a chat with that user. Both pass
 * the user id and name as extras.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.UserActionListener;

class PeopleItemListener implements UserActionListener {
    final PeopleActivity activity;

    PeopleItemListener(PeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstAction(String user_id, String name) {
        // Unverified users get the custom toast instead of the profile screen, and the toast is
        // stored in the activity's exitToast.
        if (activity.userSession.isVerified()) {

            Intent intent = new Intent(activity.getApplicationContext(), UserProfileSmallActivity.class);
            intent.putExtra("user_id", user_id);

            intent.putExtra("name", name);

            activity.overridePendingTransition(0, 0);
            activity.startActivity(intent);
        } else {

            activity.exitToast = Toast.makeText(activity.getApplicationContext(), "Login to view profile", Toast.LENGTH_LONG);
            View toastRoot1 = activity. getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));
            TextView text = (TextView) toastRoot1.findViewById(R.id.toastText);
            text.setText("Login to view profile");
            activity.exitToast.setView(toastRoot1);
            activity.exitToast.show();
        }
    }

    @Override
    public void onSecondAction(String user_id, String name) {

        // The chat opens without a verification check, and the user id is passed as sender_id.
        Intent intent = new Intent(activity.getApplicationContext(), FriendsChatActivity.class);
        intent.putExtra("sender_id", user_id);
        intent.putExtra("name", name);
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
    }
}
