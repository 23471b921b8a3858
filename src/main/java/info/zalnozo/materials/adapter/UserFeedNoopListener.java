/*
 * Click handler for a UserFeedAdapter row that takes no action, so the tap is absorbed without any
 * callback.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

class UserFeedNoopListener implements View.OnClickListener {
    final UserFeedAdapter adapter;
    final UserFeedAdapter.CellFeedViewHolder holder;

    UserFeedNoopListener(UserFeedAdapter userFeedAdapter, UserFeedAdapter.CellFeedViewHolder holder) {
        this.adapter = userFeedAdapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        // The position is read but not used.
        this.holder.getAdapterPosition();
    }
}
