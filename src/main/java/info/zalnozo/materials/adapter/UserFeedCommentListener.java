package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

/**
 * Comment tap on a feed row. It sends the view, getAdapterPosition() and the post id.
 */
class UserFeedCommentListener implements View.OnClickListener {
    final UserFeedAdapter adapter;
    final UserFeedAdapter.CellFeedViewHolder holder;

    UserFeedCommentListener(UserFeedAdapter userFeedAdapter, UserFeedAdapter.CellFeedViewHolder holder) {
        this.adapter = userFeedAdapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        this.adapter.listener.onItemComment(view, position, ((Post) this.adapter.feedList.get(position)).getPostId());
    }
}
