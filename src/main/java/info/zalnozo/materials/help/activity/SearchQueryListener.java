/*
 * Search box handler for KitchenActivity. Submitting a non-empty query reloads page 1 with that
 * keyword, and clearing the text reloads page 1 unfiltered; any other edit fetches nothing.
 */
package info.zalnozo.materials.help.activity;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final KitchenActivity activity;

    SearchQueryListener(KitchenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (activity.hasQuery())
            activity.fetchRequests(1);
        // Returning false lets the SearchView go on with its default action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.equals(""))
            activity.fetchRequests(1);
        return false;
    }
}
