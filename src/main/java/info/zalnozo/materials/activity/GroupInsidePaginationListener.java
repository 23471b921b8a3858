package info.zalnozo.materials.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

/**
 * Loads the next page of the group's posts when the feed nears its end. The reported page is one
 * behind, so page 1 loads page 2.
 */
class GroupInsidePaginationListener extends EndlessScrollListener {
    final GroupInsideActivity activity;

    GroupInsidePaginationListener(GroupInsideActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        Log.e(GroupInsideActivity.TAG, "page: " + page);
        activity.loadPosts(page + 1);
    }
}
