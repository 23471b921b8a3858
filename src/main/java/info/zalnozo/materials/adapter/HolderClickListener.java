/*
 * Click handler that holds a PublicAdapter and one of its feed cells; a click reads the cell's
 * current adapter position.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

class HolderClickListener implements View.OnClickListener {
    final PublicAdapter adapter;
    final PublicAdapter.CellFeedViewHolder holder;

    HolderClickListener(PublicAdapter adapter, PublicAdapter.CellFeedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.getAdapterPosition();

    }
}
