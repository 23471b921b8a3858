package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;

/**
 * Once the user drags the comment list, rows bound afterwards no longer animate in.
 */
class CommentsScrollListener extends RecyclerView.OnScrollListener {

    final CommentsActivity activity;

    CommentsScrollListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.adapter.setAnimationDisabled(true);
        }
    }
}
