/*
 * Sends the typed chat message through FriendsChatActivity.sendTextMessage each time the attached
 * view is clicked.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class FriendsChatClickListener implements View.OnClickListener {
    final FriendsChatActivity activity;

    FriendsChatClickListener(FriendsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendTextMessage();
    }
}
