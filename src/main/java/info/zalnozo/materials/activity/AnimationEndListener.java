package info.zalnozo.materials.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the reply bar of the one-to-one chat once its slide-down has finished.
 */
class AnimationEndListener implements Animation.AnimationListener {

    final ReplyAnimationClickListener holder;

    AnimationEndListener(ReplyAnimationClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        holder.activity.replyBottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
