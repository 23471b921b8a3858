package info.zalnozo.materials.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CommentsAnimationEndListener extends AnimatorListenerAdapter {
    final CommentsActivity activity;

    CommentsAnimationEndListener(CommentsActivity activity) {
        this.activity = activity;
    }

    /**
     * Once the exit animation ends the default back handling runs, and overridePendingTransition(0, 0)
     * suppresses the default window transition.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        CommentsActivity.finishBackPressed(activity);
        activity.overridePendingTransition(0, 0);
    }
}
