/*
 * Submitting a search calls the activity's hasSearchQuery and returns false, so the SearchView
 * keeps its default submit handling; text changes are ignored.
 */
package info.zalnozo.materials.materials.activity;

import android.support.v7.widget.SearchView;

class MaterialsSearchTextListener implements SearchView.OnQueryTextListener{

    final MaterialsPageActivity activity;

    MaterialsSearchTextListener(MaterialsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.hasSearchQuery();

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
