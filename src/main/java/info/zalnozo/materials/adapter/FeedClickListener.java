/*
 * Handles a tap in a public feed cell. It reports the author id of the post at the cell's current
 * position to the adapter's listener, then pauses the adapter's player helper if there is one.
 */
package info.zalnozo.materials.adapter;

import android.util.Log;
import android.view.View;

import app.core.data.model.Post;

class FeedClickListener implements View.OnClickListener {
    final PublicAdapter adapter;
    final PublicAdapter.CellFeedViewHolder holder;
    final View view;

    FeedClickListener(PublicAdapter adapter, PublicAdapter.CellFeedViewHolder holder, View view) {
        this.adapter = adapter;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition is negative (RecyclerView.NO_POSITION) while the holder is unbound or
        // its position is pending, and the tap is then ignored.
        int pos = holder.getAdapterPosition();
        if (pos < 0) {
            return;
        }
        // The position is read at tap time rather than at bind time, so the post looked up matches
        // the list as it is now.
        adapter.listener.onProfileClick(view, ((Post) adapter.feedItems.get(pos)).getUser().getId());
        if (adapter.playerHelper != null) {
            adapter.playerHelper.pause();
            Log.e("nEARBY", "pAUSED");
        }
    }
}
