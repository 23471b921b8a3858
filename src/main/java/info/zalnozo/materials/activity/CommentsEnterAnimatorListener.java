/*
 * Waits for the comments sheet's enter animation to end. It then raises the toolbar to 8 dp of
 * elevation, after it was set to 0 for the animation, and calls showAddComment to slide the input
 * bar in.
 */
package info.zalnozo.materials.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import info.zalnozo.materials.utils.CryptoHelper;

class CommentsEnterAnimatorListener extends AnimatorListenerAdapter {
    final CommentsActivity activity;

    CommentsEnterAnimatorListener(CommentsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        android.support.v4.view.ViewCompat.setElevation(activity.getToolbar(), (float) CryptoHelper.dpToPx(8));
        activity.showAddComment();
    }
}
