/*
 * Play click handler for a video post that pauses the adapter's player if there is one. It then
 * passes the stored view and the post author's user id to the adapter's listener.
 */
package info.zalnozo.materials.adapter;

import android.util.Log;
import android.view.View;

class PublicPlayClickListener implements View.OnClickListener {
    final PublicAdapter adapter;
    final PublicAdapter.CellFeedViewHolderVideo holder;
    final View view;

    PublicPlayClickListener(PublicAdapter adapter, PublicAdapter.CellFeedViewHolderVideo holder, View view) {
        this.adapter = adapter;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        if (adapter.playerHelper != null) {
            // The pause runs before the position check, so it still happens when the holder is
            // unbound.
            adapter.playerHelper.pause();
            Log.e("nEARBY", "pAUSED");
        }


        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition < 0) {
            return;
        }

        // Passes the view given at construction, not the clicked view parameter.
        adapter.listener.onVideoClick(this.view, ((app.core.data.model.Post) adapter.feedItems.get(adapterPosition)).getUser().getUserId());
    }
}
