/*
 * Fetches more requests as the list scrolls. onLoadMore's page argument plus one is requested, so
 * page 2 follows a reported page 1.
 */
package info.zalnozo.materials.help.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class MyRequestScrollListener extends EndlessScrollListener {
    final MyRequestActivity activity;

    MyRequestScrollListener(MyRequestActivity activity, LinearLayoutManager manager) {
        super(manager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        Log.e("GridLayoutFragment", "page: " + page);
        activity.fetchRequests(page + 1);
    }
}
