/*
 * Follows the like button's vertical bounce in AnimatedFeedAdapter. When the bounce starts, the
 * button shows the red heart; when it ends, the holder's likeAnimators entry is dropped.
 */
package info.zalnozo.materials.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import info.zalnozo.materials.R;

class LikeAnimationListener extends AnimatorListenerAdapter {
    final AnimatedFeedAdapter adapter;
    final NearbyAdapter.CellFeedViewHolder holder;

    LikeAnimationListener(AnimatedFeedAdapter animatedFeedAdapter, NearbyAdapter.CellFeedViewHolder cellFeedViewHolder) {
        this.adapter = animatedFeedAdapter;
        this.holder = cellFeedViewHolder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.holder.btnLike.setImageResource(R.drawable.ic_heart_red);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The entry goes first so that recycleIfIdle can dispatch once the heart set has also
        // ended.
        this.adapter.likeAnimators.remove(this.holder);
        this.adapter.recycleIfIdle(this.holder);
    }
}
