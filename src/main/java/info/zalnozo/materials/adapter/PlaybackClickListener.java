package info.zalnozo.materials.adapter;

import android.view.View;

import app.data.api.model.Post;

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
        if (adapter.player != null) {
            adapter.player.e();
        }
        // Every argument looks the post up again through holder.l(). All of them come from one row
        // only as long as the list does not change during the call.
        adapter.listener.onPlaybackClick(view, Integer.valueOf(((Post) adapter.feedItems.get(holder.l())).getId()), ((Post) adapter.feedItems.get(holder.l())).getType(), ((Post) adapter.feedItems.get(holder.l())).getLink(), adapter.playerView, ((Post) adapter.feedItems.get(holder.l())).getMediaUrl(), ((Post) adapter.feedItems.get(holder.l())).getLikesCount(), ((Post) adapter.feedItems.get(holder.l())).getCommentCount());
    }
}
