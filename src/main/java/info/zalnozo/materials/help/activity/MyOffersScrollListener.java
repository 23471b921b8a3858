/*
 * Fetches the next offers page whenever EndlessScrollListener calls onLoadMore; the reported page
 * plus one is loaded, so a reported page 1 requests page 2.
 */
package info.zalnozo.materials.help.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class MyOffersScrollListener extends EndlessScrollListener {
    final MyOffersActivity activity;

    MyOffersScrollListener(MyOffersActivity activity, LinearLayoutManager manager) {
        super(manager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        Log.e("GridLayoutFragment", "page: " + page);
        activity.fetchOffers(page + 1);
    }
}
