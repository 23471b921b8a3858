/*
 * Chains NetworkActivity animations: when the animation it is attached to ends, it calls
 * animateFab, so that step starts only after this one finishes.
 */
package info.zalnozo.materials.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NetworkAnimationEndListener extends AnimatorListenerAdapter {
    
    final NetworkActivity activity;
    
    NetworkAnimationEndListener(NetworkActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.animateFab();
    }
}
