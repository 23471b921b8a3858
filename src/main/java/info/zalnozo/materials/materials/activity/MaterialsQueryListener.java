/*
 * Search box listener that reloads SuppliersListFragment from page 1, either when the query text
 * is cleared or when a non-empty query is submitted.
 */
package info.zalnozo.materials.materials.activity;

import android.support.v7.widget.SearchView;

class MaterialsQueryListener implements SearchView.OnQueryTextListener {
    final SuppliersListFragment fragment;

    MaterialsQueryListener(SuppliersListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Only an emptied box triggers a reload; typing other text does nothing until submit.
        if (query.equals("")) {
            fragment.fetchUsers(1);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        if (fragment.hasSearchQuery()) {
            fragment.fetchUsers(1);
        }
        return false;
    }

}
