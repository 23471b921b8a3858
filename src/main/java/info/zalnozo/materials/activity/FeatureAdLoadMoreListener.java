/*
 * Asks FeatureAdActivity for the next page of feature ads whenever EndlessScrollListener signals
 * that the list needs more items.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class FeatureAdLoadMoreListener extends EndlessScrollListener {
    final FeatureAdActivity activity;
    
    FeatureAdLoadMoreListener(FeatureAdActivity activity, LinearLayoutManager llm) {
        super(llm);
        this.activity = activity;
    }
    
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Triggered only when new data needs to be appended to the list
        Log.e("UserFeedFragment", "page: " + page);
        // The page is passed on plus one, so a callback with page 2 loads page 3.
        activity.loadFeatureAds(page + 1);
    }
}
