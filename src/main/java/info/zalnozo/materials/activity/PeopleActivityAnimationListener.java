/*
 * When the animation ends, runs PeopleActivity's default back handling, then suppresses the
 * activity transition animation by passing 0, 0.
 */
package info.zalnozo.materials.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PeopleActivityAnimationListener extends AnimatorListenerAdapter {

    final PeopleActivity activity;

    PeopleActivityAnimationListener(PeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.activity.superOnBackPressed();
        activity.overridePendingTransition(0, 0);
    }
}
