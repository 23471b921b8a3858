/*
 * Receives recorder errors with their what and extra codes, and keeps a reference to its
 * FriendsChatActivity.
 */
package info.zalnozo.materials.activity;

import android.media.MediaRecorder;

class RecorderErrorListener implements MediaRecorder.OnErrorListener {

    final FriendsChatActivity activity;

    RecorderErrorListener(FriendsChatActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {

    }
}
