/*
 * Animation listener that sets ContactAdapter.animationDone when any contact row's entry animation
 * ends, so later rows no longer animate.
 */
package info.zalnozo.materials.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ContactAnimatorListener extends AnimatorListenerAdapter {
    final ContactAdapter adapter;

    ContactAnimatorListener(ContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        adapter.animationDone = true;
    }
}
