/*
 * Opens the author of a GroupInsideAdapter video post: on click it reads the holder's current
 * position and passes the row root and the post author's id to the adapter listener's onUserClick.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

class VideoCommentClickListener implements View.OnClickListener {
    final GroupInsideAdapter adapter;
    final GroupInsideAdapter.CellFeedViewHolderVideo view;
    final View root;

    VideoCommentClickListener(GroupInsideAdapter adapter, GroupInsideAdapter.CellFeedViewHolderVideo view, View root) {
        this.adapter = adapter;
        this.view = view;
        this.root = root;
    }

    @Override
    public void onClick(View v) {
        int position = view.getAdapterPosition();
        // A negative position means the holder is not bound to an item, so the click is ignored.
        if (position < 0) {
            return;
        }
        adapter.listener.onUserClick(root, adapter.feedItems.get(position).getUser().getId());

    }
}
