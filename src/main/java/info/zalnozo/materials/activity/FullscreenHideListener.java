package info.zalnozo.materials.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the like burst views when the burst animation ends. INVISIBLE keeps their layout space.
 */
class FullscreenHideListener extends AnimatorListenerAdapter {
    final FullscreenActivity activity;

    FullscreenHideListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.likeBackground.setVisibility(View.INVISIBLE);
        activity.likeIcon.setVisibility(View.INVISIBLE);
    }
}
