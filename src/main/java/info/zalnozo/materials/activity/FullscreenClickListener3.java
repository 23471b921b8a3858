/*
 * Toggles the player controller on each click, hiding it when it is visible and showing it
 * otherwise, through the fullscreen activity's player view.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class FullscreenClickListener3 implements View.OnClickListener {
    final FullscreenActivity activity;

    FullscreenClickListener3(FullscreenActivity fullscreenActivity) {
        this.activity = fullscreenActivity;
    }

    public void onClick(View view) {
        if (activity.playerView.isControllerVisible()) activity.playerView.hideController(); else activity.playerView.showController();
    }
}
