/*
 * Receives media recorder info events for the friends chat and ignores every one, including
 * recorder limit notices.
 */
package info.zalnozo.materials.activity;

import android.media.MediaRecorder;

class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    final FriendsChatActivity activity;
    RecorderInfoListener(FriendsChatActivity activity){
        this.activity=activity;

    }

    @Override
    public void onInfo(MediaRecorder mediaRecorder, int i, int i1) {

    }
}
