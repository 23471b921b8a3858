package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.R;

/**
 * Mute button of the fullscreen viewer: each click flips muted, sets the player's volume to match
 * (0 muted, 1 not) and shows the matching icon.
 */
class FullscreenClickListener implements View.OnClickListener {
    final FullscreenActivity activity;

    FullscreenClickListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.muted = !activity.muted;
        // The player is null after onPause released it; the icon and flag still change.
        if (activity.player != null) {
            activity.player.setVolume(activity.muted ? 0f : 1f);
        }
        activity.muteButton.setImageResource(activity.muted ? R.drawable.mutefinal : R.drawable.unmutefinal);
    }
}
