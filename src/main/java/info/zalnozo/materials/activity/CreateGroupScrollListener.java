/*
 * Connects endless scrolling in the group creation screen to user paging: whenever the base scroll
 * listener asks for more items, the activity is told to fetch another page.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class CreateGroupScrollListener extends EndlessScrollListener {

    final CreateGroupActivity activity;

    CreateGroupScrollListener(CreateGroupActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        Log.e("GridLayoutFragment", "page: " + page);
        // The page is shifted by one before fetching, so page 1 from the base listener fetches
        // page 2.
        activity.fetchUsers(page + 1);
    }
}
