/*
 * Animates feed rows in a RecyclerView: rows of view type 1 slide up from below the screen the
 * first time their layout position passes a running counter, and every other add finishes at once.
 * When a row changes with a String payload, recordPreLayoutInformation wraps it in a
 * LikeChangePayload, and RecyclerView hands that to animateChange as preInfo. Like and add
 * AnimatorSets are kept per holder in two maps, so that endAnimation, animateChange and
 * endAnimations can cancel them.
 */
package info.zalnozo.materials.adapter;

import android.animation.AnimatorSet;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import info.zalnozo.materials.utils.CryptoHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedItemAnimator extends DefaultItemAnimator {


    private static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);


    /**
     * Both maps are keyed by holder. cancelAnimations looks a holder up in both of them, while
     * endAnimations cancels only the sets in this one.
     */
    Map<RecyclerView.ViewHolder, AnimatorSet> likeAnimations = new HashMap<>();
    Map<RecyclerView.ViewHolder, AnimatorSet> addAnimations = new HashMap<>();

    /**
     * Counts add animations rather than holding a position: animateAdd raises it by one for each
     * animation. Starting at -2, rows at positions 0 and 1 animate and move it to -1, then to 0.
     */
    private int lastAnimatedPosition = -2;

    private void animateIn(UserFeedAdapter.CellFeedViewHolder holder) {

        // slide the item up from below the screen
        int height = CryptoHelper.getScreenHeight(holder.itemView.getContext());

        // The row starts one screen height below its resting place. translationY then returns to 0
        // over 700 ms on a strongly decelerating curve.
        holder.itemView.setTranslationY(height);


        holder.itemView.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(3.f))
                .setDuration(700)
                .setListener(new UserFeedAnimationListener(this, holder))
                .start();
    }


    private void cancelAnimations(RecyclerView.ViewHolder viewHolder) {
        if (likeAnimations.containsKey(viewHolder)) {
            likeAnimations.get(viewHolder).cancel();
        }
        if (addAnimations.containsKey(viewHolder)) {
            addAnimations.get(viewHolder).cancel();
        }
    }


    @Override
    @NonNull
    public RecyclerView.ItemAnimator.ItemHolderInfo recordPreLayoutInformation(@NonNull RecyclerView.State state, @NonNull RecyclerView.ViewHolder viewHolder, int changeFlags, @NonNull List<Object> payloads) {
        // Only an exact FLAG_CHANGED matches here. Flags that carry other bits as well fall
        // through to the default info.
        if (changeFlags == FLAG_CHANGED) {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    // The first String payload wins and any later payloads are ignored.
                    return new LikeChangePayload((String) payload);
                }
            }
        }
        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
    }

    @Override
    public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preInfo, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        // Any like or add set still running on this holder is cancelled before the change is
        // handled.
        cancelAnimations(newHolder);
        if (preInfo instanceof LikeChangePayload) {
            final LikeChangePayload payload = (LikeChangePayload) preInfo;

            final UserFeedAdapter.CellFeedViewHolder viewHolderDos = (UserFeedAdapter.CellFeedViewHolder) newHolder;
            if ("action_like_image_button".equals(payload.action)) {

            }
        }

        // Returning false tells RecyclerView that nothing was queued, so no runPendingAnimations
        // call is requested.
        return false;
    }


    @Override
    public void endAnimations() {
        super.endAnimations();
        for (AnimatorSet animatorSet : likeAnimations.values()) {
            animatorSet.cancel();
        }
    }

    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Returning true makes RecyclerView pass the same holder as both oldHolder and newHolder.
        // Change handling therefore works on the view that is already bound.
        return true;
    }


    @Override
    public void endAnimation(@NonNull final RecyclerView.ViewHolder viewHolder) {
        super.endAnimation(viewHolder);
        cancelAnimations(viewHolder);
    }

    @Override
    public boolean animateAdd(@NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() == 1) {
            int position = viewHolder.getLayoutPosition();
            // Example: with the counter at -2, a row at position 0 animates and the counter
            // becomes -1. A row later added at position 0 no longer passes the check and finishes
            // at once.
            if (position > lastAnimatedPosition) {
                lastAnimatedPosition++;
                animateIn((UserFeedAdapter.CellFeedViewHolder) viewHolder);
                return false;
            }
        }
        // Rows that are not type 1, or that no longer pass the counter, are reported finished
        // without any animation.
        dispatchAddFinished(viewHolder);
        return false;
    }


    public static class LikeChangePayload extends RecyclerView.ItemAnimator.ItemHolderInfo {
        public String action;

        public LikeChangePayload(String action) {
            this.action = action;
        }
    }
}
