/*
 * Makes the NetworkActivity content visible only when the reveal background reports state 2; for
 * any other state it is INVISIBLE, hidden but still taking up its layout space.
 */
package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.view.RevealBackgroundView;

class NetworkRevealListener implements RevealBackgroundView.RevealStateListener {
    
    final NetworkActivity activity;
    
    NetworkRevealListener(NetworkActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onStateChanged(int state) {
        if (2 == state) {
            activity.clContent.setVisibility(View.VISIBLE);
        } else {
            activity.clContent.setVisibility(View.INVISIBLE);
        }
    }
}
