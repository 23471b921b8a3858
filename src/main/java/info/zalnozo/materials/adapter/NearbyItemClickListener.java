/*
 * Media tap on a NearbyAdapter row that hands the post's URL to the adapter's actionListener.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

class NearbyItemClickListener implements View.OnClickListener {
    final NearbyAdapter adapter;
    final NearbyAdapter.CellFeedViewHolder holder;

    NearbyItemClickListener(NearbyAdapter nearbyAdapter, NearbyAdapter.CellFeedViewHolder cellFeedViewHolder) {
        adapter = nearbyAdapter;
        holder = cellFeedViewHolder;
    }

    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // Taps on a holder without a bound position (-1) are ignored before feedItems is indexed.
        if (position < 0) {
            return;
        }
        adapter.actionListener.onMediaClick(view, ((Post) adapter.feedItems.get(position)).getUrl());
    }
}
