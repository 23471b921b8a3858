/*
 * Endless-scroll hook for CategVideoSearchFragment. When the base listener reports that more items
 * are needed, it logs the page and asks the fragment for the next one.
 */
package info.zalnozo.materials.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class LoadMoreListener extends EndlessScrollListener {
    final CategVideoSearchFragment fragment;

    LoadMoreListener(CategVideoSearchFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        String str = "page: " + page;
        Log.e("UserFeedFragment", str);
        // Requests page + 1, so a reported page of 1 loads page 2; page 1 itself is loaded by
        // onCreateView.
        this.fragment.loadPosts(page + 1);
    }
}
