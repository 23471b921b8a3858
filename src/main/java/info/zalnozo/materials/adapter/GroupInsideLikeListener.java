/*
 * Like tap on a GroupInsideAdapter video row, forwarded to the adapter's feedListener.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

class GroupInsideLikeListener implements View.OnClickListener {
    final GroupInsideAdapter adapter;
    final GroupInsideAdapter.CellFeedViewHolderVideo video;

    GroupInsideLikeListener(GroupInsideAdapter groupInsideAdapter, GroupInsideAdapter.CellFeedViewHolderVideo video) {
        this.adapter = groupInsideAdapter;
        this.video = video;
    }

    public void onClick(View view) {
        int position = this.video.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // Passes the post id, the posting user's id and the position, with false as the last
        // argument; the post is looked up at click time.
        this.adapter.feedListener.onResult(((Post) this.adapter.feedItems.get(position)).getPostId(), ((Post) this.adapter.feedItems.get(position)).getUser().getId(), position, false);
    }
}
