/*
 * Forwards a like tap on a nearby-feed video row to the adapter's helper, with the post id, the
 * poster's user id, the row's position and false.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

class NearbyLikeClickListener implements View.OnClickListener {
    final NearbyAdapter adapter;
    final NearbyAdapter.CellFeedViewHolderVideo holder;

    NearbyLikeClickListener(NearbyAdapter nearbyAdapter, NearbyAdapter.CellFeedViewHolderVideo cellFeedViewHolderVideo) {
        this.adapter = nearbyAdapter;
        this.holder = cellFeedViewHolderVideo;
    }

    @Override
    public void onClick(View view) {
        int adapterPosition = this.holder.getAdapterPosition();
        // getAdapterPosition() is -1 (NO_POSITION) while the row is not bound to an item, for
        // example during removal, so the tap is dropped instead of indexing feedItems with -1.
        if (adapterPosition < 0) {
            return;
        }
        NearbyAdapter nearbyAdapter = this.adapter;
        nearbyAdapter.helper.onResult(((Post) nearbyAdapter.feedItems.get(adapterPosition)).getId(), ((Post) this.adapter.feedItems.get(adapterPosition)).getUser().getUserId(), adapterPosition, false);
    }
}
