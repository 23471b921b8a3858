/*
 * Asks ListSeenActivity to fetch the next page of the seen list whenever EndlessScrollListener
 * signals that more rows are needed.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class ListSeenLoadMoreListener extends EndlessScrollListener {
    final ListSeenActivity activity;
    
    ListSeenLoadMoreListener(ListSeenActivity activity, LinearLayoutManager llm) {
        super(llm);
        this.activity = activity;
    }
    
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Triggered only when new data needs to be appended to the list
        Log.e("NearbyActivity", "page: " + page);
        // The page is passed on plus one, so a callback with page 1 fetches page 2.
        activity.fetchSeenList(page + 1);
    }
}
