/*
 * Shows the player's playback controls whenever the bound view is clicked; nothing else changes.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class PublishClickListener2 implements View.OnClickListener {

    final PublishActivity activity;

    PublishClickListener2(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playerView.showController();
    }
}
