/*
 * Click handler that calls GroupChatActivity.sendTextMessage, whichever view was clicked.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class GroupChatHeaderClickListener implements View.OnClickListener {
    final GroupChatActivity activity;

    GroupChatHeaderClickListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendTextMessage();
    }
}
