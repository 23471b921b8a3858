/*
 * Endless-scroll hook for the offer-help list that asks the activity for another page whenever the
 * base listener calls onLoadMore.
 */
package info.zalnozo.materials.help.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class OfferHelpScrollListener extends EndlessScrollListener {
    final OfferHelpActivity activity;

    OfferHelpScrollListener(OfferHelpActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Triggered only when new data needs to be appended to the list

        Log.e("GridLayoutFragment", "page: " + page);
        // The activity receives one more than the page passed in, so page 2 fetches page 3.
        activity.fetchRequests(page + 1);
    }
}
