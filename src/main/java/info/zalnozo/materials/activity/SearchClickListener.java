/*
 * Click handler for the people search. When the activity's isSearchValid check passes, it loads
 * people using the current text of the search field; otherwise the click does nothing.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final PeopleActivity activity;

    SearchClickListener(PeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isSearchValid()) {
            Log.e("PeopleActivity", "search");
            activity.loadPeople(String.valueOf(activity.etSearch.getText()));
        }
    }
}
