/*
 * Scroll listener that connects the EndlessScrollListener base, built on the list's
 * LinearLayoutManager, to SuppliersListFragment, so that each load-more event fetches another page
 * of users.
 */
package info.zalnozo.materials.materials.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class GridPaginationListener extends EndlessScrollListener {
    final SuppliersListFragment fragment;

    GridPaginationListener(SuppliersListFragment suppliersListFragment, LinearLayoutManager layoutManager) {
        // The base class gets the same layout manager the RecyclerView uses, so its paging matches
        // what is on screen.
        super(layoutManager);
        fragment = suppliersListFragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        Log.e("GridLayoutFragment", "page: " + page);
        // Requests the page after the one reported. For example, page 1 gives fetchUsers(2).
        fragment.fetchUsers(page + 1);
    }
}
