package info.zalnozo.materials.adapter;

import android.view.View;

/**
 * Reports a tap on a video cell to the adapter's listener, passing that cell's itemView and the id
 * of the feed item's user.
 */
class GroupVideoClickListener implements View.OnClickListener {

    final GroupInsideAdapter outerAdapter;
    final GroupInsideAdapter.CellFeedViewHolderVideo videoHolder;
    final View itemView;

    GroupVideoClickListener(GroupInsideAdapter outerAdapter, GroupInsideAdapter.CellFeedViewHolderVideo videoHolder, View itemView) {
        this.outerAdapter = outerAdapter;
        this.videoHolder = videoHolder;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        int position = videoHolder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // feedItems is indexed with holder.getAdapterPosition() as read at tap time, so the lookup reflects the
        // list when the tap happens.
        outerAdapter.listener.onItemClick(itemView, outerAdapter.feedItems.get(position).getUser().getId());
    }
}
