/*
 * Reports a tap on a nearby-feed video row to the adapter's actionListener, with the post's id as
 * an int, its URL, its seen flag and its key.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

class VideoItemClickListener implements View.OnClickListener {
    final NearbyAdapter adapter;
    final NearbyAdapter.CellFeedViewHolderVideo holder;

    VideoItemClickListener(NearbyAdapter nearbyAdapter, NearbyAdapter.CellFeedViewHolderVideo cellFeedViewHolderVideo) {
        this.adapter = nearbyAdapter;
        this.holder = cellFeedViewHolderVideo;
    }

    @Override
    public void onClick(View view) {
        // A negative position means the row has no current item, so the tap is dropped.
        if (this.holder.getAdapterPosition() < 0) {
            return;
        }
        // The position is read again for each argument. Integer.parseInt throws
        // NumberFormatException when the post id is not a plain decimal number.
        this.adapter.actionListener.onActionClick(view, Integer.parseInt(((Post) this.adapter.feedItems.get(this.holder.getAdapterPosition())).getId()), ((Post) this.adapter.feedItems.get(this.holder.getAdapterPosition())).getUrl(),
                ((Post) this.adapter.feedItems.get(this.holder.getAdapterPosition())).isSeen(), ((Post) this.adapter.feedItems.get(this.holder.getAdapterPosition())).isSeen(),
                ((Post) this.adapter.feedItems.get(this.holder.getAdapterPosition())).getKey());
    }
}
