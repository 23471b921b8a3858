package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

/**
 * Comment tap on a video row. It sends the view, getAdapterPosition() and the post id.
 */
class UserFeedCommentVideoListener implements View.OnClickListener {
    final UserFeedAdapter adapter;
    final UserFeedAdapter.CellFeedViewHolderVideo video;

    UserFeedCommentVideoListener(UserFeedAdapter userFeedAdapter, UserFeedAdapter.CellFeedViewHolderVideo video) {
        this.adapter = userFeedAdapter;
        this.video = video;
    }

    public void onClick(View view) {
        int position = this.video.getAdapterPosition();
        if (position < 0) {
            return;
        }
        this.adapter.listener.onItemComment(view, position, ((Post) this.adapter.feedList.get(position)).getPostId());
    }
}
