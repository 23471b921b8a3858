/*
 * Toggles the player controller on a NearbyAdapter video row, using the adapter's hasMore flag as
 * the on/off state.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

class NearbyVideoPlaybackListener implements View.OnClickListener {
    final NearbyAdapter adapter;
    final NearbyAdapter.CellFeedViewHolderVideo video;

    NearbyVideoPlaybackListener(NearbyAdapter nearbyAdapter, NearbyAdapter.CellFeedViewHolderVideo video) {
        adapter = nearbyAdapter;
        this.video = video;
    }

    public void onClick(View v) {
        // hasMore lives on the adapter, so it is shared by all rows. When it is true, this tap
        // hides this row's controller; when false, it shows it.
        if (adapter.hasMore) {
            adapter.hasMore = false;
            video.playerView.hideController();
            return;
        }
        adapter.hasMore = true;
        video.playerView.showController();
    }
}
