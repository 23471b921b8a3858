/*
 * Sets the adapter's animationDisabled flag when an animation it listens to ends; nothing here
 * clears the flag again.
 */
package info.zalnozo.materials.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CommentsAnimationListener extends AnimatorListenerAdapter {
    CommentsAnimationListener(CommentsAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public void onAnimationEnd(Animator animation) {
        adapter.animationDisabled = true;
    }

    final CommentsAdapter adapter;
}
