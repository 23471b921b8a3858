/*
 * When the closing animation ends, finishes the likes screen and then sets a zero transition so no
 * default exit animation plays.
 */
package info.zalnozo.materials.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ListLikeAnimationEndListener extends AnimatorListenerAdapter {
    final ListLikeActivity activity;
    ListLikeAnimationEndListener(ListLikeActivity activity){
        this.activity=activity;

    }
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finishScreen();
        activity.overridePendingTransition(0, 0);
    }
}
