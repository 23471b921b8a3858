/*
 * Once the animator it listens to ends, calls dispatchAddFinished on the FeedItemAnimator for the
 * UserFeedAdapter cell, marking that cell's add animation as finished.
 */
package info.zalnozo.materials.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class UserFeedAnimationListener extends AnimatorListenerAdapter {
    final FeedItemAnimator adapter;
    final UserFeedAdapter.CellFeedViewHolder holder;

    UserFeedAnimationListener(FeedItemAnimator feedItemAnimator, UserFeedAdapter.CellFeedViewHolder cellFeedViewHolder) {
        this.adapter = feedItemAnimator;
        this.holder = cellFeedViewHolder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.adapter.dispatchAddFinished(this.holder);
    }
}
