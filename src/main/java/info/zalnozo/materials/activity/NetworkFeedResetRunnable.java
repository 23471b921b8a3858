/*
 * When run, smooth-scrolls the NetworkActivity feed back to its first item and asks the feed
 * adapter to refresh.
 */
package info.zalnozo.materials.activity;

class NetworkFeedResetRunnable implements Runnable {
    
    final NetworkActivity activity;
    
    NetworkFeedResetRunnable(NetworkActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.rvFeed.smoothScrollToPosition(0);
        activity.adapter.refresh();
    }
}
