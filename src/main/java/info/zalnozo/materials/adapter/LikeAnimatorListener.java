/*
 * Hides the like background and the heart of a PublicAdapter video cell once a like animation
 * ends.
 */
package info.zalnozo.materials.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class LikeAnimatorListener extends AnimatorListenerAdapter {
    final PublicAdapter adapter;
    final PublicAdapter.CellFeedViewHolderVideo holder;

    LikeAnimatorListener(PublicAdapter adapter, PublicAdapter.CellFeedViewHolderVideo holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE keeps their layout space. onAnimationEnd also runs after a cancel, so
        // cancelled animations hide them too.
        holder.vBgLike.setVisibility(View.INVISIBLE);
        holder.ivLike.setVisibility(View.INVISIBLE);
    }
}
