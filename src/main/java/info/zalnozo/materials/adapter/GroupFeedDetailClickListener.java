package info.zalnozo.materials.adapter;

import android.view.View;

class GroupFeedDetailClickListener implements View.OnClickListener {

    final GroupInsideAdapter outerAdapter;
    final GroupInsideAdapter.CellFeedViewHolder holder;

    GroupFeedDetailClickListener(GroupInsideAdapter outerAdapter, GroupInsideAdapter.CellFeedViewHolder holder) {
        this.outerAdapter = outerAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // Sends the post id, its author's id and the getAdapterPosition() value, with false as the last argument.
        // The same index is used for both lookups.
        outerAdapter.feedListener.onResult(outerAdapter.feedItems.get(position).getId(), outerAdapter.feedItems.get(position).getUser().getId(), position, false);
    }
}
