/*
 * Endless-scroll hook for the kitchen list. When the EndlessScrollListener base reports page n, it
 * fetches page n + 1, which fetchRequests appends because only page 1 clears the list.
 */
package info.zalnozo.materials.help.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class KitchenScrollListener extends EndlessScrollListener {
    final KitchenActivity activity;

    KitchenScrollListener(KitchenActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        Log.e("GridLayoutFragment", "page: " + page);
        activity.fetchRequests(page + 1);
    }
}
