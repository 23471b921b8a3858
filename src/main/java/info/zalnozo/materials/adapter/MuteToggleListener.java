/*
 * Toggles the video cell's sound on each tap. The mute state lives in adapter.muted, and each
 * branch sets the button icon, the player volume and that flag together so they stay in step.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import info.zalnozo.materials.R;

class MuteToggleListener implements View.OnClickListener {

    final PublicAdapter.CellFeedViewHolderVideo videoHolder;

    MuteToggleListener(PublicAdapter.CellFeedViewHolderVideo videoHolder) {
        this.videoHolder = videoHolder;
    }

    @Override
    public void onClick(View v) {
        // An unmuting tap sets full volume 1f; the value saved in adapter.volume is not read here.
        if (videoHolder.adapter.muted) {
            videoHolder.mute_unmuteButton.setImageResource(R.drawable.unmutefinal);
            videoHolder.player.setVolume(1f);
            videoHolder.adapter.muted = false;
        } else {
            // player.getVolume() is saved into adapter.volume before muting.
            videoHolder.adapter.volume = videoHolder.player.getVolume();
            videoHolder.mute_unmuteButton.setImageResource(R.drawable.mutefinal);
            videoHolder.player.setVolume(0f);
            videoHolder.adapter.muted = true;
        }
    }
}
