package info.zalnozo.materials.activity;

import android.view.View;

class GroupChatAttachClickListener implements View.OnClickListener {

    final GroupChatActivity activity;

    GroupChatAttachClickListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFilePicker("*/*");
    }
}
