package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;

import info.zalnozo.materials.view.ScrollTracker;

/**
 * Passes each scroll of the following list to the shared ScrollTracker, like the feed screens.
 */
class FollowingScrollListener extends RecyclerView.OnScrollListener {
    final FollowingActivity activity;

    FollowingScrollListener(FollowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ScrollTracker.getInstance().onScrolled(recyclerView, dx, dy);
    }
}
