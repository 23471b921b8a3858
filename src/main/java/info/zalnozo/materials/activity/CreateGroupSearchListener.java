/*
 * Reloads the first page of users from the search box: on submit only when the activity reports a
 * query, and whenever the text is cleared to empty.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.SearchView;

class CreateGroupSearchListener implements SearchView.OnQueryTextListener {

    final CreateGroupActivity activity;

    CreateGroupSearchListener(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (activity.hasQuery()) {
            activity.fetchUsers(1);
        }
        // Returning false from both callbacks leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.equals("")) {
            activity.fetchUsers(1);
        }
        return false;
    }
}
