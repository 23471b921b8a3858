/*
 * MediaRecorder error callback for GroupChatActivity whose onError receives the error codes and
 * does nothing with them, so recorder errors leave the activity untouched.
 */
package info.zalnozo.materials.activity;

import android.media.MediaRecorder;

class GroupChatRecorderErrorListener implements MediaRecorder.OnErrorListener {
    
    final GroupChatActivity activity;
    
    GroupChatRecorderErrorListener(GroupChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onError(MediaRecorder mediaRecorder, int what, int extra) {
    }
}
