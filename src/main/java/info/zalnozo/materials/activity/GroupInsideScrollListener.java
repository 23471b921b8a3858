package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;

import info.zalnozo.materials.view.ScrollTracker;

/**
 * Passes every scroll of the group feed to the shared ScrollTracker, which moves or hides an open
 * context menu.
 */
class GroupInsideScrollListener extends RecyclerView.OnScrollListener {
    final GroupInsideActivity activity;

    GroupInsideScrollListener(GroupInsideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ScrollTracker.getInstance().onScrolled(recyclerView, dx, dy);
    }
}
