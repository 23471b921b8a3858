/*
 * Routes any click on the attached view to the group chat activity's onBackPressed, so it acts
 * like the system back key.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class GroupChatBackClickListener implements View.OnClickListener {
    final GroupChatActivity activity;

    GroupChatBackClickListener(GroupChatActivity groupChatActivity) {
        this.activity = groupChatActivity;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
