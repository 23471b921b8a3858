/*
 * Search box listener for the suppliers page. Both a non-empty submit and clearing the box reload
 * page 1 through fetchMaterials; the request reads the box's text at send time.
 */
package info.zalnozo.materials.materials.activity;

import android.support.v7.widget.SearchView;

class SuppliersSearchTextListener implements SearchView.OnQueryTextListener{

    final SuppliersPageActivity activity;

    SuppliersSearchTextListener(SuppliersPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        boolean b = activity.hasSearchQuery();

        if (b){
            activity.fetchMaterials(1);
        }

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Clearing the box reloads page 1 with an empty keyword; other text changes fetch nothing
        // until the search is submitted.
        if(newText.equals(""))
            activity.fetchMaterials(1);


        return false;
    }
}
