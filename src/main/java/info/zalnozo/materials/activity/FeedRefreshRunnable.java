/*
 * Runnable that smooth-scrolls the group feed back to its first item and then asks the feed
 * adapter to refresh.
 */
package info.zalnozo.materials.activity;

class FeedRefreshRunnable implements Runnable {

    final GroupInsideActivity activity;

    FeedRefreshRunnable(GroupInsideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.rvFeed.smoothScrollToPosition(0);
        activity.adapter.refresh();
    }
}
