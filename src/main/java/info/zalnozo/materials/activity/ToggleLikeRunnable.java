package info.zalnozo.materials.activity;

import info.zalnozo.materials.R;

/**
 * Runs half a second after a tap on the video. One tap in that time toggles the overlay; two or
 * more are a double tap, which likes the post (an already liked post only replays the burst).
 * The tap count is then reset.
 */
class ToggleLikeRunnable implements Runnable {
    final FullscreenClickListener2 listener;

    ToggleLikeRunnable(FullscreenClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        FullscreenActivity activity = listener.activity;
        if (activity.clickCount == 1) {
            activity.toggleControls();
        } else if (activity.clickCount >= 2) {
            if (!activity.liked) {
                activity.liked = true;
                activity.likeButton.setImageResource(R.drawable.ic_heart_red_full);
                // label is the post id and tag the poster's id (see FullscreenActivity).
                activity.addLike(listener.label, listener.tag, 0);
            }
            activity.animateLikeBurst();
        }
        activity.clickCount = 0;
    }
}
