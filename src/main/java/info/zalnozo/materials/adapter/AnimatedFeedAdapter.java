/*
 * Animates a feed RecyclerView. Rows of view type 1 slide up from below the screen when added. A
 * change whose payload includes a String plays a like effect: recordPreLayoutInformation wraps
 * that String in a LikePayload, and animateChange reads it back to spin and bounce the like
 * button, step the likes counter and, for the "action_like_image_button" action, burst a heart
 * over the row. Each running set is stored in heartAnimators or likeAnimators under its holder;
 * the listener classes remove their entry when it ends and call recycleIfIdle.
 */
package info.zalnozo.materials.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CryptoHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimatedFeedAdapter extends android.support.v7.widget.DefaultItemAnimator {
    /**
     * Shared by every instance. The overshoot tension of 4.0 makes the like button overshoot full
     * size more strongly than the default tension of 2.0.
     */
    private static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.0f);
    /**
     * An entry lives from the start of a holder's heart or like set until its end listener removes
     * it; cancelAnimations and recycleIfIdle look holders up here.
     */
    Map<RecyclerView.ViewHolder, AnimatorSet> heartAnimators = new HashMap();
    Map<RecyclerView.ViewHolder, AnimatorSet> likeAnimators = new HashMap();
    /**
     * Starts at -2, and each slide-in raises it by one, not to getLayoutPosition(). Example: getLayoutPosition() values 0, 1, 2
     * move it to -1, 0, 1, so each one slides in.
     */
    private int lastAnimatedPosition = -2;

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        // A holder slides in only when getItemViewType() is 1 and getLayoutPosition() is above the counter; any other holder
        // goes straight to dispatchAddFinished().
        if (viewHolder.getItemViewType() != 1 || viewHolder.getLayoutPosition() <= this.lastAnimatedPosition) {
            dispatchAddFinished(viewHolder);
            return false;
        }
        this.lastAnimatedPosition++;
        // The cast needs every view type 1 holder to be a NearbyAdapter.CellFeedViewHolder; a
        // holder of any other class throws ClassCastException.
        slideIn((NearbyAdapter.CellFeedViewHolder) viewHolder);
        // Returning false requests no later runPendingAnimations() call, because the slide has
        // already started and SlideInEndListener reports the add finished.
        return false;
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        // With true, RecyclerView passes the same holder as oldHolder and newHolder to
        // animateChange, so the like effects play on the row already on screen.
        return true;
    }

    @Override
    public void endAnimations() {
        // After the base class ends its own animations, each heart set is cancelled, which runs
        // LikeRemoveListener and hides the heart views.
        super.endAnimations();
        for (AnimatorSet animatorSet : this.heartAnimators.values()) {
            animatorSet.cancel();
        }
    }

    @Override // android.support.v7.widget.DefaultItemAnimator
    public void endAnimation(RecyclerView.ViewHolder holder) {
        super.endAnimation(holder);
        // LikeRemoveListener is attached to the heart set itself, so cancelling the set still
        // hides the heart views and clears its entry.
        cancelAnimations(holder);
    }

    @Override // android.support.v7.widget.DefaultItemAnimator, android.support.v7.widget.RecyclerView.ItemAnimator
    public RecyclerView.ItemAnimator.ItemHolderInfo recordPreLayoutInformation(RecyclerView.State state, RecyclerView.ViewHolder holder, int changeFlags, List<Object> payloads) {
        // Only a changeFlags value of exactly 2 is checked, and the first String payload wins. For
        // example, payloads [3, "action_like_button", "x"] give LikePayload("action_like_button").
        // With no String, or with other flags, the base class records the usual info.
        if (changeFlags == 2) {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    return new LikePayload((String) payload);
                }
            }
        }
        return super.recordPreLayoutInformation(state, holder, changeFlags, payloads);
    }

    @Override // android.support.v7.widget.DefaultItemAnimator
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        // Cancelling first ends any earlier set on this holder, so a quick second like starts
        // fresh and its new sets replace the old map entries.
        cancelAnimations(newHolder);
        if (preInfo instanceof LikePayload) {
            LikePayload payload = (LikePayload) preInfo;
            NearbyAdapter.CellFeedViewHolder holder = (NearbyAdapter.CellFeedViewHolder) newHolder;
            playLikeAnimation(holder);
            // The value of holder.getCounter().position becomes the new count; the counter shows
            // one less and then switches to it.
            updateLikesCount(holder, holder.getCounter().position);
            // Any other action string gets only the button animation and the counter; the heart
            // burst needs this exact action.
            if ("action_like_image_button".equals(payload.action)) {
                playHeartAnimation(holder);
            }
        }
        return false;
    }

    private void cancelAnimations(RecyclerView.ViewHolder holder) {
        if (this.heartAnimators.containsKey(holder)) {
            this.heartAnimators.get(holder).cancel();
        }
        if (this.likeAnimators.containsKey(holder)) {
            this.likeAnimators.get(holder).cancel();
        }
    }

    private void slideIn(NearbyAdapter.CellFeedViewHolder holder) {
        // The row starts one full screen height below its place and eases up to translation 0 over
        // 700 ms. A decelerate factor of 3 slows it toward the end more sharply than factor 1.
        int screenHeight = CryptoHelper.getScreenHeight(holder.itemView.getContext());
        holder.itemView.setTranslationY((float) screenHeight);
        holder.itemView.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(3.0f)).setDuration(700).setListener(new SlideInEndListener(this, holder)).start();
    }

    void hideLikeViews(NearbyAdapter.CellFeedViewHolder holder) {
        // INVISIBLE rather than GONE keeps the views' space, so hiding the heart after the burst
        // does not resize the row.
        holder.vBgLike.setVisibility(View.INVISIBLE);
        holder.ivLike.setVisibility(View.INVISIBLE);
    }

    void recycleIfIdle(NearbyAdapter.CellFeedViewHolder holder) {
        // dispatchAnimationFinished(holder) waits until both sets for this holder have ended.
        if (this.heartAnimators.containsKey(holder) || this.likeAnimators.containsKey(holder)) {
            return;
        }
        dispatchAnimationFinished(holder);
    }

    /**
     * The background scales from 0.1 to 1 over 200 ms and fades out from 150 ms to 350 ms. The
     * heart icon grows from 0.1 to 1 over 300 ms, then shrinks from 1 to 0 between 300 ms and 600
     * ms. The set ends at 600 ms, when LikeRemoveListener hides both views.
     */
    private void playHeartAnimation(NearbyAdapter.CellFeedViewHolder holder) {
        holder.vBgLike.setVisibility(View.VISIBLE);
        holder.ivLike.setVisibility(View.VISIBLE);
        // The views are reset before the set starts, so each burst begins from the same small,
        // opaque state, even after a cancelled one.
        holder.vBgLike.setScaleY(0.1f);
        holder.vBgLike.setScaleX(0.1f);
        holder.vBgLike.setAlpha(1.0f);
        holder.ivLike.setScaleY(0.1f);
        holder.ivLike.setScaleX(0.1f);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator bgScaleYAnim = ObjectAnimator.ofFloat(holder.vBgLike, "scaleY", 0.1f, 1.0f);
        bgScaleYAnim.setDuration(200);
        bgScaleYAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator bgScaleXAnim = ObjectAnimator.ofFloat(holder.vBgLike, "scaleX", 0.1f, 1.0f);
        bgScaleXAnim.setDuration(200);
        bgScaleXAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator bgAlphaAnim = ObjectAnimator.ofFloat(holder.vBgLike, "alpha", 1.0f, 0.0f);
        bgAlphaAnim.setDuration(200);
        bgAlphaAnim.setStartDelay(150);
        bgAlphaAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator imgScaleUpYAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleY", 0.1f, 1.0f);
        imgScaleUpYAnim.setDuration(300);
        imgScaleUpYAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator imgScaleUpXAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleX", 0.1f, 1.0f);
        imgScaleUpXAnim.setDuration(300);
        imgScaleUpXAnim.setInterpolator(decelerateInterpolator);
        ObjectAnimator imgScaleDownYAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleY", 1.0f, 0.0f);
        imgScaleDownYAnim.setDuration(300);
        imgScaleDownYAnim.setInterpolator(accelerateInterpolator);
        ObjectAnimator imgScaleDownXAnim = ObjectAnimator.ofFloat(holder.ivLike, "scaleX", 1.0f, 0.0f);
        imgScaleDownXAnim.setDuration(300);
        imgScaleDownXAnim.setInterpolator(accelerateInterpolator);
        animatorSet.playTogether(bgScaleYAnim, bgScaleXAnim, bgAlphaAnim, imgScaleUpYAnim, imgScaleUpXAnim);
        // The shrink pair starts when imgScaleUpYAnim ends at 300 ms; both pairs last 300 ms, so X
        // and Y stay in step.
        animatorSet.play(imgScaleDownYAnim).with(imgScaleDownXAnim).after(imgScaleUpYAnim);
        animatorSet.addListener(new LikeRemoveListener(this, holder));
        animatorSet.start();
        this.heartAnimators.put(holder, animatorSet);
    }

    private void updateLikesCount(NearbyAdapter.CellFeedViewHolder holder, int newLikesCount) {
        // For example, newLikesCount 5 first shows the plural for 4 and then switches to the
        // plural for 5; R.plurals.likes_count picks its form from each number. With 0, the
        // previous text is built for -1.
        int curLikesCount = newLikesCount - 1;
        String curLikesText = holder.tsLikesCounter.getResources().getQuantityString(R.plurals.likes_count, curLikesCount, Integer.valueOf(curLikesCount));
        holder.tsLikesCounter.setCurrentText(curLikesText);
        String newLikesText = holder.tsLikesCounter.getResources().getQuantityString(R.plurals.likes_count, newLikesCount, Integer.valueOf(newLikesCount));
        holder.tsLikesCounter.setText(newLikesText);
    }

    /**
     * The button spins from 0 to 360 degrees in 300 ms, then scales from 0.2 to 1 with overshoot
     * in a further 300 ms. LikeAnimationListener sits on bounceAnimY, so the icon turns red when
     * the bounce starts and the likeAnimators entry is cleared when the bounce ends.
     */
    private void playLikeAnimation(NearbyAdapter.CellFeedViewHolder holder) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(holder.btnLike, "rotation", 0.0f, 360.0f);
        rotationAnim.setDuration(300);
        rotationAnim.setInterpolator(accelerateInterpolator);
        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(holder.btnLike, "scaleX", 0.2f, 1.0f);
        bounceAnimX.setDuration(300);
        bounceAnimX.setInterpolator(overshootInterpolator);
        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(holder.btnLike, "scaleY", 0.2f, 1.0f);
        bounceAnimY.setDuration(300);
        bounceAnimY.setInterpolator(overshootInterpolator);
        bounceAnimY.addListener(new LikeAnimationListener(this, holder));
        animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);
        animatorSet.start();
        this.likeAnimators.put(holder, animatorSet);
    }

    /**
     * Carries the payload String from recordPreLayoutInformation to animateChange as its preInfo;
     * its inherited bounds stay at their defaults.
     */
    public static class LikePayload extends RecyclerView.ItemAnimator.ItemHolderInfo {
        public String action;

        public LikePayload(String str) {
            this.action = str;
        }
    }
}
