/*
 * Connects EndlessScrollListener to NetworkActivity's list; when more items are requested,
 * onLoadMore only logs the page number it receives.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class NetworkPaginationListener extends EndlessScrollListener {
    final NetworkActivity activity;

    NetworkPaginationListener(NetworkActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        Log.e("NearbyActivity", "page: " + page);
    }
}
