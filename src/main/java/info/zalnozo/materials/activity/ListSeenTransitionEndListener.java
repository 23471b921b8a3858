/*
 * When its animation ends, finishes ListSeenActivity through finishScreen, and
 * overridePendingTransition(0, 0) stops a system exit animation from playing after the custom one.
 */
package info.zalnozo.materials.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ListSeenTransitionEndListener extends AnimatorListenerAdapter {
    final ListSeenActivity activity;
    
    ListSeenTransitionEndListener(ListSeenActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finishScreen();
        activity.overridePendingTransition(0, 0);
    }
}
