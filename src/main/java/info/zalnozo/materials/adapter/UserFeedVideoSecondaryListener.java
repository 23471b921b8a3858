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
        adapter.listener.onItemLike(view, video.getAdapterPosition(), ((Post) adapter.feedList.get(video.getAdapterPosition())).getPostId());
    }
}
