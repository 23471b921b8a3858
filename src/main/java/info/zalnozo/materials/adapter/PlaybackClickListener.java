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
        // Every argument looks the post up again through holder.getAdapterPosition(). All of them come from one row
        // only as long as the list does not change during the call.
        adapter.listener.onPlaybackClick(view, Integer.valueOf(((Post) adapter.feedItems.get(holder.getAdapterPosition())).getId()), ((Post) adapter.feedItems.get(holder.getAdapterPosition())).getType(), ((Post) adapter.feedItems.get(holder.getAdapterPosition())).getLink(), adapter.playerView, ((Post) adapter.feedItems.get(holder.getAdapterPosition())).getMediaUrl(), ((Post) adapter.feedItems.get(holder.getAdapterPosition())).getLikesCount(), ((Post) adapter.feedItems.get(holder.getAdapterPosition())).getCommentCount());
    }
}
