package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

/**
 * Secondary tap on a feed row. It sends the view, getAdapterPosition() and the post id.
 */
class UserFeedSecondaryClickListener implements View.OnClickListener {
    final UserFeedAdapter adapter;
    final UserFeedAdapter.CellFeedViewHolder holder;

    UserFeedSecondaryClickListener(UserFeedAdapter userFeedAdapter, UserFeedAdapter.CellFeedViewHolder holder) {
        adapter = userFeedAdapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter.listener.onItemLike(view, position, ((Post) adapter.feedList.get(position)).getPostId());
    }
}
