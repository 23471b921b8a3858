package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

/**
 * Like on a non-video feed row. It sends the same fields as UserFeedVideoLikeListener.
 */
class UserFeedLikeListener implements View.OnClickListener {
    final UserFeedAdapter adapter;
    final UserFeedAdapter.CellFeedViewHolder holder;

    UserFeedLikeListener(UserFeedAdapter userFeedAdapter, UserFeedAdapter.CellFeedViewHolder holder) {
        this.adapter = userFeedAdapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        // getAdapterPosition() is read again for each field at click time.
        this.adapter.listener.onItemDetail(view, this.holder.getAdapterPosition(), ((Post) this.adapter.feedList.get(this.holder.getAdapterPosition())).getPostId(), ((Post) this.adapter.feedList.get(this.holder.getAdapterPosition())).isSeen(), ((Post) this.adapter.feedList.get(this.holder.getAdapterPosition())).getUrl(), ((Post) this.adapter.feedList.get(this.holder.getAdapterPosition())).getKey());
    }
}
