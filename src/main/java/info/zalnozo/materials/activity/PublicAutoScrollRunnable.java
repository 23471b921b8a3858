/*
 * Drives a timed slideshow on PublicActivity's horizontal feed: each run scrolls one view width
 * and reposts itself after seekValue milliseconds.
 */
package info.zalnozo.materials.activity;

class PublicAutoScrollRunnable implements Runnable {
    final PublicActivity activity;

    PublicAutoScrollRunnable(PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // page is the first visible position plus one. Because seekValue is divided as an integer,
        // 5999 ms gives 5 and stops the loop, while 6000 ms gives 6 and keeps it going.
        activity.page = activity.layoutManager.findFirstVisibleItemPosition() + 1;
        activity.handler.removeCallbacks(activity.hideRunnable);
        // keep scrolling while posts remain and the delay is above 5 seconds
        if (activity.page < activity.posts.size()
                && activity.seekValue/1000 > 5) {

            activity.handler.postDelayed(this, activity.seekValue);
            activity.feedView.smoothScrollBy(activity.feedView.getWidth(), 0);
        }
    }
}
