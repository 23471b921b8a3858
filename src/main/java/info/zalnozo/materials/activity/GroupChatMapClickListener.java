/*
 * Opens MapActivity for the current group, passing the group id and a sender id of "0"; it is a
 * plain start, so no result comes back here.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

class GroupChatMapClickListener implements View.OnClickListener {
    final GroupChatActivity activity;

    GroupChatMapClickListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MapActivity.class);
        intent.putExtra("sender_id", "0");
        intent.putExtra("group_id",activity.groupId);
        activity.startActivity(intent);

    }
}
