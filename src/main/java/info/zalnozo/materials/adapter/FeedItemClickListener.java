package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

class FeedItemClickListener implements View.OnClickListener {
    final PublicAdapter adapter;
    final PublicAdapter.CellFeedViewHolder holder;
    final View view;

    FeedItemClickListener(PublicAdapter adapter, PublicAdapter.CellFeedViewHolder holder, View view) {
        this.adapter = adapter;
        this.holder = holder;
        this.view = view;
    }

    /**
     * The post is looked up from the holder's getAdapterPosition() at click time, not from a value captured at
     * bind. A post with a null user throws NullPointerException.
     */
    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }

        adapter.listener.onProfileClick(view, holder.getAdapterPosition(), ((Post) adapter.feedItems.get(position)).getId(), ((Post) adapter.feedItems.get(position)).getUser().getUsername());

    }
}
