/*
 * Connects the search box to the fragment's paged search.
 */
package info.zalnozo.materials.fragment;

import android.support.v7.widget.SearchView;

/**
 * A submitted query becomes the search keyword and reloads the results from page 1.
 */
class CategVideoQueryListener implements SearchView.OnQueryTextListener {
    final CategVideoSearchFragment fragment;

    CategVideoQueryListener(CategVideoSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // When searchText is null the query is dropped, and CategVideoSearchRequest then sends an
        // empty keyword.
        if (fragment.searchText != null) {
            fragment.searchText.setText(query);
        }
        fragment.loadPosts(1);
        // Returning true tells SearchView the submit is handled, so it takes no default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to SearchView; searches run only on submit.
        return false;
    }
}
