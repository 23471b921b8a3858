/*
 * Calls the chat activity's revealAttachmentMenu whenever its view is tapped, and does nothing
 * else.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class FriendsChatSendClickListener implements View.OnClickListener {

    final FriendsChatActivity activity;

    FriendsChatSendClickListener(FriendsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.revealAttachmentMenu();
    }
}
