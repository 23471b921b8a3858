/*
 * When the animation ends, gives the activity's toolbar an elevation of 8 dp converted to pixels,
 * then calls showAddComment, so both happen only after the animation has finished.
 */
package info.zalnozo.materials.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import info.zalnozo.materials.utils.CryptoHelper;

class PeopleAnimationEndListener extends AnimatorListenerAdapter {

    final PeopleActivity activity;

    PeopleAnimationEndListener(PeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        android.support.v4.view.ViewCompat.setElevation((View) activity.getToolbar(), (float) CryptoHelper.dpToPx(8));

        activity.showAddComment();
    }

}
