/*
 * MediaRecorder info callback for GroupChatActivity whose onInfo ignores every event, such as a
 * size or duration limit being reached.
 */
package info.zalnozo.materials.activity;

import android.media.MediaRecorder;

class GroupChatRecorderInfoListener implements MediaRecorder.OnInfoListener {
    final GroupChatActivity activity;
    
    GroupChatRecorderInfoListener(GroupChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
    }
}
