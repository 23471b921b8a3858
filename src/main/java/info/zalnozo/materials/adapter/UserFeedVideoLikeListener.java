package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

/**
 * Like on a video row. It sends the index, post id, seen flag, URL and key of the post at getAdapterPosition().
 */
class UserFeedVideoLikeListener implements View.OnClickListener {
    final UserFeedAdapter adapter;
    final UserFeedAdapter.CellFeedViewHolderVideo video;

    UserFeedVideoLikeListener(UserFeedAdapter userFeedAdapter, UserFeedAdapter.CellFeedViewHolderVideo cellFeedViewHolderVideo) {
        this.adapter = userFeedAdapter;
        this.video = cellFeedViewHolderVideo;
    }

    public void onClick(View view) {
        int position = this.video.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // getAdapterPosition() is read once, so every lookup uses its value at click time.
        this.adapter.listener.onItemDetail(view, position, ((Post) this.adapter.feedList.get(position)).getPostId(), ((Post) this.adapter.feedList.get(position)).isSeen(), ((Post) this.adapter.feedList.get(position)).getUrl(), ((Post) this.adapter.feedList.get(position)).getKey());
    }
}
