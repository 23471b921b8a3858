package net.garvedex.videcrop;

import android.view.View;

/**
 * The play button: plays the video from the start of the kept part, or pauses it.
 */
class PlayClickListener implements View.OnClickListener {
    final VideoCropActivity activity;

    PlayClickListener(VideoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playPause();
    }
}
