/*
 * Search box listener that reloads the people list from page 1 when the query is cleared, or when
 * it is submitted while the activity reports a query.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.SearchView;

class NewChatSearchListener implements SearchView.OnQueryTextListener {
    final NewChatActivity activity;

    NewChatSearchListener(NewChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Only an emptied box triggers a fetch; typing other text does not.
        if (query.equals("")) {
            activity.fetchPeople(1);
        }
        // Returning false leaves SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (activity.hasQuery()) {
            activity.fetchPeople(1);
        }
        return false;
    }
}
