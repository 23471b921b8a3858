/*
 * Secondary tap on a UserFeedAdapter video row, passed to the listener's onItemLike with the view,
 * the position and the post id.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

class UserFeedVideoSecondaryListener implements View.OnClickListener {
    final UserFeedAdapter adapter;
    final UserFeedAdapter.CellFeedViewHolderVideo video;

    UserFeedVideoSecondaryListener(UserFeedAdapter userFeedAdapter, UserFeedAdapter.CellFeedViewHolderVideo video) {
        adapter = userFeedAdapter;
        this.video = video;
    }

    public void onClick(View view) {
        int position = video.getAdapterPosition();
        // A -1 position from an unbound holder ends the tap before feedList is read.
        if (position < 0) {
            return;
        }
        adapter.listener.onItemLike(view, position, ((Post) adapter.feedList.get(position)).getPostId());
    }
}
