package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

/**
 * Main tap on a video row. It sends the view, getAdapterPosition() and the post id.
 */
class UserFeedVideoActionListener implements View.OnClickListener {
    final UserFeedAdapter adapter;
    final UserFeedAdapter.CellFeedViewHolderVideo video;

    UserFeedVideoActionListener(UserFeedAdapter userFeedAdapter, UserFeedAdapter.CellFeedViewHolderVideo video) {
        adapter = userFeedAdapter;
        this.video = video;
    }

    public void onClick(View view) {
        int position = video.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter.listener.onItemClick(view, position, ((Post) adapter.feedList.get(position)).getPostId());
    }
}
