/*
 * Video tap handler for a NearbyAdapter video row, reporting to the adapter's actionListener.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

/**
 * The video tap sends the view stored at construction together with getAdapterPosition().
 */
class NearbyVideoClickListener implements View.OnClickListener {
    final NearbyAdapter adapter;
    final View view;
    final NearbyAdapter.CellFeedViewHolderVideo feedViewHolderVideo;

    NearbyVideoClickListener(NearbyAdapter nearbyAdapter, View view, NearbyAdapter.CellFeedViewHolderVideo cellFeedViewHolderVideo) {
        adapter = nearbyAdapter;
        this.view = view;
        feedViewHolderVideo = cellFeedViewHolderVideo;
    }

    public void onClick(View view) {
        // The clicked view argument is ignored, and with no position check, -1 is passed through
        // when the holder is unbound.
        adapter.actionListener.onItemClick(this.view, feedViewHolderVideo.getAdapterPosition());
    }
}
