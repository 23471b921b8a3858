package info.zalnozo.materials.adapter;

import android.view.View;

/**
 * Forwards clicks to the adapter's listener, passing the view given at construction rather than
 * the clicked one.
 */
class GroupInsideVideoClickListener implements View.OnClickListener {
    final GroupInsideAdapter adapter;
    final View view;
    final GroupInsideAdapter.CellFeedViewHolderVideo video;

    GroupInsideVideoClickListener(GroupInsideAdapter groupInsideAdapter, View view, GroupInsideAdapter.CellFeedViewHolderVideo video) {
        this.adapter = groupInsideAdapter;
        this.view = view;
        this.video = video;
    }

    public void onClick(View view) {
        // getAdapterPosition() is called at click time, so its current value is sent, not one saved earlier.
        adapter.listener.onItemClick(this.view, this.video.getAdapterPosition());
    }
}
