package info.zalnozo.materials.activity;

import android.view.View;

/**
 * Searches the category posts for the typed keyword, from page 1. An empty field only shakes the
 * button.
 */
class SearchClickListener2 implements View.OnClickListener {
    final SearchActivity activity;

    SearchClickListener2(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateSearch()) {
            activity.loadCategoryPosts(1);
        }
    }
}
