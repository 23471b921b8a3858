package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.User;

/**
 * Looks up the user with holder.getAdapterPosition() at click time, not at bind time. Every entry in networks must
 * be a User.
 */
class CellFeedClickListener implements View.OnClickListener {
    final NetworkAdapter.CellFeedViewHolder holder;
    final NetworkAdapter adapter;
    final View itemView;

    CellFeedClickListener(NetworkAdapter adapter, NetworkAdapter.CellFeedViewHolder holder, View itemView) {
        this.adapter = adapter;
        this.holder = holder;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        if (pos < 0) {
            return;
        }
        adapter.listener.onUserClick(itemView,
                ((User)adapter.networks.get(pos)).getId(),
                ((User)adapter.networks.get(pos)).getName());
    }
}
