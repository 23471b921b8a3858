/*
 * Refetches page 1 of materials on submit when the activity reports a search query, and again
 * whenever the box is cleared.
 */
package info.zalnozo.materials.materials.activity;

import android.support.v7.widget.SearchView;

class ManageMaterialsSearchListener implements SearchView.OnQueryTextListener {
    final ManageMyMaterialsActivity activity;

    ManageMaterialsSearchListener(ManageMyMaterialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (this.activity.hasSearchQuery()) {
            this.activity.fetchMaterials(1);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Only clearing the text triggers a fetch; typing non-empty text fetches nothing until it
        // is submitted.
        if (query.equals("")) {
            this.activity.fetchMaterials(1);
        }
        return false;
    }
}
