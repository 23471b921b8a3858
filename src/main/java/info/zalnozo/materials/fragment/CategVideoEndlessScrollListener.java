/*
 * Paging trigger for the category video list: when the base endless-scroll listener asks for more,
 * it logs the page and asks the fragment to load the next one.
 */
package info.zalnozo.materials.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class CategVideoEndlessScrollListener extends EndlessScrollListener {
    final CategVideoFragment fragment;

    CategVideoEndlessScrollListener(CategVideoFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        Log.e("UserFeedFragment", "page: " + page);
        // Loads page + 1, so a callback with page 1 loads page 2.
        fragment.loadPosts(page + 1);
    }
}
