/*
 * Hides the like background and like icon of a PublicAdapter cell when the like animation ends,
 * using visibility 4 (View.INVISIBLE), which keeps their layout space so the cell does not shift.
 */
package info.zalnozo.materials.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class LikeAnimationEndListener extends AnimatorListenerAdapter {
    final PublicAdapter adapter;
    final PublicAdapter.CellFeedViewHolder holder;

    LikeAnimationEndListener(PublicAdapter publicAdapter, PublicAdapter.CellFeedViewHolder cellFeedViewHolder) {
        this.adapter = publicAdapter;
        this.holder = cellFeedViewHolder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.holder.vBgLike.setVisibility(4);
        this.holder.ivLike.setVisibility(4);
    }
}
