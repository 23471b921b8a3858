/*
 * Avatar tap handler for a NearbyAdapter row, reporting to the adapter's actionListener.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

/**
 * The avatar tap sends the view stored at construction together with getAdapterPosition().
 */
class NearbyAvatarClickListener implements View.OnClickListener {
    final NearbyAdapter adapter;
    final View view;
    final NearbyAdapter.CellFeedViewHolder cellFeedViewHolder;

    NearbyAvatarClickListener(NearbyAdapter nearbyAdapter, View view, NearbyAdapter.CellFeedViewHolder holder) {
        adapter = nearbyAdapter;
        this.view = view;
        cellFeedViewHolder = holder;
    }

    public void onClick(View view) {
        // No negative-position check is made here, unlike the media and like handlers, so -1
        // reaches the listener when the holder is unbound.
        adapter.actionListener.onItemClick(this.view, cellFeedViewHolder.getAdapterPosition());
    }
}
