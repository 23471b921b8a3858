/*
 * Shows the nearby screen's content only while the reveal background reports state 2. For every
 * other state the content is hidden but keeps its layout space.
 */
package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.view.RevealBackgroundView;

class NearbyRevealStateListener implements RevealBackgroundView.RevealStateListener {

    final NearbyActivity activity;

    NearbyRevealStateListener(NearbyActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onStateChange(int state) {
        if (2 == state)
            activity.clContent.setVisibility(View.VISIBLE);
        else activity.clContent.setVisibility(View.INVISIBLE);
    }

}
