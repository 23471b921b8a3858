/*
 * Animator listener that starts the activity's floating action button entrance animation once its
 * own animation ends, so the two animations run one after the other.
 */
package info.zalnozo.materials.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class GroupInsideAnimationListener extends AnimatorListenerAdapter {

    final GroupInsideActivity activity;

    GroupInsideAnimationListener(GroupInsideActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.animateFabIn();
    }
}
