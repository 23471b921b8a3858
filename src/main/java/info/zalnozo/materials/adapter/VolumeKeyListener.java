package info.zalnozo.materials.adapter;

import android.view.KeyEvent;
import android.view.View;

import info.zalnozo.materials.R;

/**
 * Acts on key-down events only. Either volume key unmutes a muted player: it restores the unmute
 * icon, calls player.setVolume(1.0f) and clears adapter.muted. Returning false leaves the key unconsumed,
 * so the system still handles it.
 */
class VolumeKeyListener implements View.OnKeyListener {

    final PublicAdapter.CellFeedViewHolderVideo videoHolder;

    VolumeKeyListener(PublicAdapter.CellFeedViewHolderVideo videoHolder) {
        this.videoHolder = videoHolder;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    if (videoHolder.adapter.muted) {
                        videoHolder.mute_unmuteButton.setImageResource(R.drawable.unmutefinal);
                        videoHolder.player.setVolume(1.0f);
                        videoHolder.adapter.muted = false;

                    }

                    break;

                case KeyEvent.KEYCODE_VOLUME_DOWN:

                    if (videoHolder.adapter.muted) {
                        videoHolder.mute_unmuteButton.setImageResource(R.drawable.unmutefinal);
                        videoHolder.player.setVolume(1.0f);
                        videoHolder.adapter.muted = false;

                    }

                    break;
            }
        }
        return false;
    }
}
