/*
 * Loads the next page of orders when EndlessScrollListener signals that the list is near its end.
 */
package info.zalnozo.materials.materials.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class ReceivedOrdersScrollListener extends EndlessScrollListener {
    final ReceivedOrdersActivity activity;

    ReceivedOrdersScrollListener(ReceivedOrdersActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        Log.e("GridLayoutFragment", "page: " + page);
        // Asks for one page beyond the number reported, so a reported 1 gives fetchOrders(2).
        this.activity.fetchOrders(page + 1);
    }
}
