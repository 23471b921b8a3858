/*
 * Pagination hook for the suppliers page. When the base scroll listener calls onLoadMore, it
 * requests the next page through the activity's fetchMaterials.
 */
package info.zalnozo.materials.materials.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class SuppliersEndlessScrollListener extends EndlessScrollListener {

    final SuppliersPageActivity activity;

    SuppliersEndlessScrollListener(SuppliersPageActivity activity, LinearLayoutManager lm) {
        super(lm);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        Log.e("GridLayoutFragment", "page: " + page);
        // The page passed to fetchMaterials is one higher than the one received, e.g. 1 fetches
        // page 2.
        activity.fetchMaterials(page + 1);

    }
}
