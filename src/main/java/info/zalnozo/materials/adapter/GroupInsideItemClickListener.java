/*
 * Click handler for a video row in GroupInsideAdapter that reports the row's post id to the
 * adapter's listener.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

class GroupInsideItemClickListener implements View.OnClickListener {
    final GroupInsideAdapter adapter;
    final GroupInsideAdapter.CellFeedViewHolderVideo video;

    GroupInsideItemClickListener(GroupInsideAdapter groupInsideAdapter, GroupInsideAdapter.CellFeedViewHolderVideo video) {
        this.adapter = groupInsideAdapter;
        this.video = video;
    }

    public void onClick(View view) {
        int position = this.video.getAdapterPosition();
        // A negative position (NO_POSITION, -1) means the holder is not bound to an item, for
        // example while it is being removed, so the tap is dropped.
        if (position < 0) {
            return;
        }
        // The post id is held as a string and parsed here.
        int postId = Integer.valueOf(((Post) this.adapter.feedItems.get(position)).getPostId()).intValue();
        this.adapter.listener.onPostClick(view, postId);
    }
}
