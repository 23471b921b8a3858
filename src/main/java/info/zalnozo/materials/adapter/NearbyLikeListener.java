/*
 * Like tap on a NearbyAdapter row, forwarded to the adapter's helper with the post id, the
 * poster's user id and the position.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

class NearbyLikeListener implements View.OnClickListener {
    final NearbyAdapter adapter;
    final NearbyAdapter.CellFeedViewHolder holder;

    NearbyLikeListener(NearbyAdapter nearbyAdapter, NearbyAdapter.CellFeedViewHolder cellFeedViewHolder) {
        adapter = nearbyAdapter;
        holder = cellFeedViewHolder;
    }

    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A negative position is dropped, so feedItems is never indexed with -1.
        if (position < 0) {
            return;
        }
        adapter.helper.onResult(((Post) adapter.feedItems.get(position)).getPostId(), ((Post) adapter.feedItems.get(position)).getUser().getId(), position, false);
    }
}
