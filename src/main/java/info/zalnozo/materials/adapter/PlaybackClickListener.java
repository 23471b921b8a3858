package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

class PlaybackClickListener implements View.OnClickListener {
    final PublicAdapter adapter;
    final PublicAdapter.CellFeedViewHolder holder;

    PlaybackClickListener(PublicAdapter adapter, PublicAdapter.CellFeedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // pause the running player before opening the item
        if (adapter.playerHelper != null) {
            adapter.playerHelper.pause();
        }
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // Every argument looks the post up through the one position read above, so all of them come from one row
        // only as long as the list does not change during the call.
        adapter.listener.onPlaybackClick(view, Integer.valueOf(((Post) adapter.feedItems.get(position)).getId()), ((Post) adapter.feedItems.get(position)).getType(), ((Post) adapter.feedItems.get(position)).getLink(), adapter.playerView, ((Post) adapter.feedItems.get(position)).getMediaUrl(), ((Post) adapter.feedItems.get(position)).getLikesCount(), ((Post) adapter.feedItems.get(position)).getCommentCount());
    }
}
