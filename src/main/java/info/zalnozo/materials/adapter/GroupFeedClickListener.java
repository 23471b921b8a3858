package info.zalnozo.materials.adapter;

import android.view.View;

/**
 * Passes the cell's itemView and the holder's getAdapterPosition() value to the listener. getAdapterPosition() is read when the cell
 * is tapped, not when the listener is created.
 */
class GroupFeedClickListener implements View.OnClickListener {

    final GroupInsideAdapter outerAdapter;
    final View itemView;
    final GroupInsideAdapter.CellFeedViewHolder holder;

    GroupFeedClickListener(GroupInsideAdapter outerAdapter, View itemView, GroupInsideAdapter.CellFeedViewHolder holder) {
        this.outerAdapter = outerAdapter;
        this.itemView = itemView;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        outerAdapter.listener.onItemClick(itemView, holder.getAdapterPosition());
    }
}
