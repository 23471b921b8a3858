/*
 * Deferred tap handler for a video post that acts on the tap count in the adapter's counterE: one
 * tap toggles the video controls and two taps like the post. For a like it reads and updates the
 * Post at the holder's current position in feedItems, refreshes the icon and count, plays the like
 * animation and reports the like through feedSettings. counterE is reset to 0 at the end, whatever
 * its value was.
 */
package info.zalnozo.materials.adapter;

import android.util.Log;

import info.zalnozo.materials.R;

class LikeActionRunnable implements Runnable {
    final DelayedClickListener action;

    LikeActionRunnable(DelayedClickListener action) {
        this.action = action;
    }

    @Override
    public void run() {
        // On a single tap flagD flips and is passed as the controls' visibility, so repeated
        // single taps alternate between showing and hiding them.
        if (action.adapter.counterE == 1) {
            action.video.getAdapterPosition();
            if (action.adapter.flagD) {
                action.adapter.flagD = false;
                Log.e("PublicAdapter", "fullscreen" + action.adapter.flagD);


            } else {
                action.adapter.flagD = true;
                Log.e("PublicAdapter", "fullscreen" + action.adapter.flagD);
            }

            action.adapter.setVideoControlsVisible(action.video, action.adapter.flagD);
        } else if (action.adapter.counterE == 2) {
            int adapterPosition = action.video.getAdapterPosition();
            Boolean isLiked;
            app.core.data.model.Post post = null;
            // If the position is out of range or the item is not a Post, the lookup throws and
            // isLiked becomes true, so only the animation path runs and post may be null.
            try {
                post = (app.core.data.model.Post) action.adapter.feedItems.get(adapterPosition);
                isLiked = post.isLiked();
            } catch (Exception e) {
                isLiked = true;
            }

            // user already liked this post
            if (isLiked) {
                // A double tap on a post that is already liked replays the animation but leaves
                // the count alone and does not notify feedSettings.
                action.adapter.playLikeAnimation(action.video, post, adapterPosition);

            } else {
                ((app.core.data.model.Post) action.adapter.feedItems.get(adapterPosition)).setLiked(true);
                // The count is a string, so "12" becomes "13"; a non-numeric count throws and
                // stays unchanged while the liked flag stays set.
                try {
                    ((app.core.data.model.Post) action.adapter.feedItems.get(adapterPosition)).setLikes(String.valueOf(Integer.valueOf(((app.core.data.model.Post) action.adapter.feedItems.get(adapterPosition)).getLikes()) + 1));
                } catch (Exception e) {
                }

                action.video.btnLike.setImageResource(R.drawable.ic_heart_red_full);
                action.adapter.playLikeAnimation(action.video, (app.core.data.model.Post) action.adapter.feedItems.get(adapterPosition), adapterPosition);
                action.video.likes_count.setText(((app.core.data.model.Post) action.adapter.feedItems.get(adapterPosition)).getLikes());

                // Reports the post id, the author's user id and the position with true; the like
                // button passes false to the same callback.
                action.adapter.feedSettings.onResult(((app.core.data.model.Post) action.adapter.feedItems.get(adapterPosition)).getId(), ((app.core.data.model.Post) action.adapter.feedItems.get(adapterPosition)).getUser().getUserId(), adapterPosition, true);
            }
        }
        // Any count other than 1 or 2 does nothing except this reset.
        action.adapter.counterE = 0;

    }
}
