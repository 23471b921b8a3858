package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.R;

/**
 * Like button of the fullscreen viewer: flips liked and the heart icon at once, plays the burst
 * only when liking, and sends /add_like, which likes or unlikes on the server.
 */
class LikeClickListener implements View.OnClickListener {
    final FullscreenActivity activity;
    final String postId;
    final String postUserId;

    LikeClickListener(FullscreenActivity activity, String postId, String postUserId) {
        this.activity = activity;
        this.postId = postId;
        this.postUserId = postUserId;
    }

    @Override
    public void onClick(View view) {
        activity.liked = !activity.liked;
        if (activity.liked) {
            activity.likeButton.setImageResource(R.drawable.ic_heart_red_full);
            activity.animateLikeBurst();
        } else {
            activity.likeButton.setImageResource(R.drawable.ic_heart_outline_full);
        }
        activity.addLike(postId, postUserId, 0);
    }
}
