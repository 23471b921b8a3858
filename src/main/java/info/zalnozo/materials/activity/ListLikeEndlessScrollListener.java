/*
 * Pages the likes list: when the base scroll listener asks for more items, this fetches the next
 * page from the activity.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class ListLikeEndlessScrollListener extends EndlessScrollListener {

    final ListLikeActivity activity;

    ListLikeEndlessScrollListener(ListLikeActivity pActivity, LinearLayoutManager pLayoutManager) {
        super(pLayoutManager);
        this.activity = pActivity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        Log.e("NearbyActivity", "page: " + page);
        // The page is shifted by one, so onLoadMore(2, ...) fetches page 3.
        activity.fetchLikeList(page + 1);
    }

}
