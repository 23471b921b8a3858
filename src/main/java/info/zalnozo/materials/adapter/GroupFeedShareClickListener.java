package info.zalnozo.materials.adapter;

import android.view.View;

/**
 * Shares the tapped post's media URL. The post is looked up in feedItems through holder.getAdapterPosition() when
 * tapped, not captured at bind time.
 */
class GroupFeedShareClickListener implements View.OnClickListener {

    final GroupInsideAdapter outerAdapter;
    final GroupInsideAdapter.CellFeedViewHolder holder;

    GroupFeedShareClickListener(GroupInsideAdapter outerAdapter, GroupInsideAdapter.CellFeedViewHolder holder) {
        this.outerAdapter = outerAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        outerAdapter.listener.onShareClick(v, outerAdapter.feedItems.get(position).getMediaUrl());
    }
}
