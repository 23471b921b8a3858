/*
 * Requests the next page of nearby posts, at the activity's lastLocation, whenever the endless
 * scroll listener asks for more.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class NearbyPageScrollListener extends EndlessScrollListener { final NearbyActivity activity;

	NearbyPageScrollListener(NearbyActivity activity, LinearLayoutManager layoutManager) {
		super(layoutManager);
		this.activity = activity;
	}

	@Override
	public void onLoadMore(int page, int totalItemsCount) {
		Log.e("NearbyActivity", "page: " + page);
		// The page is incremented before the request: a callback with page 2 asks for page 3.
		this.activity.requestNearbyPosts(page + 1, this.activity.lastLocation);
	}
}
