package info.zalnozo.materials.adapter;

import android.view.View;

/**
 * Reports a tap with the post's id. The post is looked up in feedItems through holder.getAdapterPosition() at tap
 * time.
 */
class GroupFeedIdClickListener implements View.OnClickListener {

    final GroupInsideAdapter outerAdapter;
    final GroupInsideAdapter.CellFeedViewHolder holder;

    GroupFeedIdClickListener(GroupInsideAdapter outerAdapter, GroupInsideAdapter.CellFeedViewHolder holder) {
        this.outerAdapter = outerAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        outerAdapter.listener.onPostClick(v, Integer.valueOf(outerAdapter.feedItems.get(position).getId()));
    }
}
