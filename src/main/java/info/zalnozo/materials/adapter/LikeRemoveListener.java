package info.zalnozo.materials.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the heart burst started by AnimatedFeedAdapter.playHeartAnimation.
 */
class LikeRemoveListener extends AnimatorListenerAdapter {
    final AnimatedFeedAdapter adapter;
    final NearbyAdapter.CellFeedViewHolder holder;

    LikeRemoveListener(AnimatedFeedAdapter animatedFeedAdapter, NearbyAdapter.CellFeedViewHolder cellFeedViewHolder) {
        this.adapter = animatedFeedAdapter;
        this.holder = cellFeedViewHolder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The entry goes first so that recycleIfIdle can run dispatchAnimationFinished() once the like set has also ended.
        this.adapter.heartAnimators.remove(this.holder);
        this.adapter.hideLikeViews(this.holder);
        this.adapter.recycleIfIdle(this.holder);
    }
}
