/*
 * Drives reloads from the search box: a submit with text, or clearing the box, fetches page 1
 * again, while other edits wait for a submit. Both methods return false to keep the default
 * handling.
 */
package info.zalnozo.materials.help.activity;

import android.support.v7.widget.SearchView;

class MyRequestSearchListener implements SearchView.OnQueryTextListener {
    final MyRequestActivity activity;

    MyRequestSearchListener(MyRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (activity.hasQuery()) {
            activity.fetchRequests(1);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.equals("")) {
            activity.fetchRequests(1);
        }
        return false;
    }
}
