package info.zalnozo.materials.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs after the 700 ms slide-in from AnimatedFeedAdapter.slideIn.
 */
class SlideInEndListener extends AnimatorListenerAdapter {
    final AnimatedFeedAdapter adapter;
    final NearbyAdapter.CellFeedViewHolder holder;

    SlideInEndListener(AnimatedFeedAdapter animatedFeedAdapter, NearbyAdapter.CellFeedViewHolder cellFeedViewHolder) {
        this.adapter = animatedFeedAdapter;
        this.holder = cellFeedViewHolder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Calls the same dispatchAddFinished() that animateAdd() calls for holders it does not slide in.
        this.adapter.dispatchAddFinished(this.holder);
    }
}
