/*
 * Click handler that calls GroupChatActivity.revealAttachments; the clicked view is not used.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class GroupChatButtonClickListener implements View.OnClickListener {
    final GroupChatActivity activity;

    GroupChatButtonClickListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.revealAttachments();
    }
}
