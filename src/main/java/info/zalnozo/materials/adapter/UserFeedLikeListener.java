/*
 * Tap handler on a UserFeedAdapter row that opens detail. It passes the view, the position and the
 * post's id, seen flag, URL and key to the listener's onItemDetail.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

class UserFeedLikeListener implements View.OnClickListener {
    final UserFeedAdapter adapter;
    final UserFeedAdapter.CellFeedViewHolder holder;

    UserFeedLikeListener(UserFeedAdapter userFeedAdapter, UserFeedAdapter.CellFeedViewHolder holder) {
        this.adapter = userFeedAdapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        // A negative position means the holder is unbound, and returning early keeps feedList from
        // being indexed with -1.
        if (position < 0) {
            return;
        }
        // getAdapterPosition() is read once at click time and used for each field.
        this.adapter.listener.onItemDetail(view, position, ((Post) this.adapter.feedList.get(position)).getPostId(), ((Post) this.adapter.feedList.get(position)).isSeen(), ((Post) this.adapter.feedList.get(position)).getUrl(), ((Post) this.adapter.feedList.get(position)).getKey());
    }
}
