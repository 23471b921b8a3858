/*
 * Animation listener used by ReplyButtonClickListener. It removes the activity's reply bar from
 * the layout only when the animation ends, so the bar stays visible while it animates; the start
 * and repeat events need no handling.
 */
package info.zalnozo.materials.activity;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {

    final ReplyButtonClickListener holder;

    HideAnimationListener(ReplyButtonClickListener holder) {
        this.holder = holder;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        holder.activity.replyBottom.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
