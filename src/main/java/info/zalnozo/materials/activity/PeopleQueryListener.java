package info.zalnozo.materials.activity;

import android.support.v7.widget.SearchView;

/**
 * Search box of the people list: a submit searches for the typed keyword, and clearing the text
 * lists everyone again.
 */
class PeopleQueryListener implements SearchView.OnQueryTextListener {
    final PeopleActivity activity;

    PeopleQueryListener(PeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return activity.onQueryTextSubmit(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.equals("")) {
            activity.loadPeople("");
        }
        return activity.onQueryTextChange(newText);
    }
}
