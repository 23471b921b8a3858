package info.zalnozo.materials.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Grows the reveal circle with the animation and marks the view finished at its end.
 */
class RevealAnimationListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    final RevealBackgroundView view;

    RevealAnimationListener(RevealBackgroundView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setCurrentRadius((Integer) animation.getAnimatedValue());
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.changeState(RevealBackgroundView.STATE_FINISHED);
        view.invalidate();
    }
}
