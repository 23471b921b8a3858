/*
 * Sets the PeopleAdapter's animationsDisabled flag when an animation it listens to ends; nothing
 * here resets it.
 */
package info.zalnozo.materials.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PeopleAnimationListener extends AnimatorListenerAdapter {
    final PeopleAdapter adapter;

    PeopleAnimationListener(PeopleAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public void onAnimationEnd(Animator animation) {
        adapter.animationsDisabled = true;
    }
}
