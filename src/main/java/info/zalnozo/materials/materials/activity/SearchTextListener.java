/*
 * Search listener for MaterialsFragment: clearing the text reloads page 1, and a submit reloads
 * page 1 only when the fragment reports a non-empty query; other typing fetches nothing.
 */
package info.zalnozo.materials.materials.activity;

import android.support.v7.widget.SearchView;

class SearchTextListener implements SearchView.OnQueryTextListener {
    final MaterialsFragment svr;

    SearchTextListener(MaterialsFragment v) {
        this.svr = v;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.equals("")) {
            svr.fetchMaterials(1);
        }

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (svr.hasSearchQuery()){
            svr.fetchMaterials(1);
        }
        return false;
    }
}
