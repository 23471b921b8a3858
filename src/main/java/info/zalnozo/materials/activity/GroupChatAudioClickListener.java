/*
 * Opens the file picker's audio screen for the group chat, with recording allowed and a single
 * selection, and returns the pick to the activity under request code 768.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

import com.vincent.filepicker.activity.AudioPickActivity;

class GroupChatAudioClickListener implements View.OnClickListener {
    final GroupChatActivity activity;

    GroupChatAudioClickListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AudioPickActivity.class);
        intent.putExtra("IsNeedRecorder", true);
        intent.putExtra("MaxNumber", 1);
        activity.startActivityForResult(intent, 768);
    }
}
