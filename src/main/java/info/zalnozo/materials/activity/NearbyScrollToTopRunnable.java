/*
 * Smoothly scrolls the nearby feed back to its first item and tells the adapter to refresh.
 */
package info.zalnozo.materials.activity;

class NearbyScrollToTopRunnable implements Runnable { final NearbyActivity activity;

	NearbyScrollToTopRunnable(NearbyActivity activity) { this.activity = activity; }

	@Override
	public void run() {
		this.activity.rvFeed.smoothScrollToPosition(0);
		this.activity.adapter.refresh();
	}
}
