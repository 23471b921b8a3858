/*
 * Fetches the next page of materials into MaterialsFragment when EndlessScrollListener signals
 * that the list is nearing its end.
 */
package info.zalnozo.materials.materials.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class MaterialsFragmentScrollListener extends EndlessScrollListener {
    final MaterialsFragment fragment;

    MaterialsFragmentScrollListener(MaterialsFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        Log.e("GridLayoutFragment", "page: " + page);
        // Requests one page past the reported one, so a reported 2 gives fetchMaterials(3).
        this.fragment.fetchMaterials(page + 1);
    }
}
