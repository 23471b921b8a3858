/*
 * Opens UserProfileSmallActivity for the author of the post in the tapped nearby-feed row, passing
 * that author's id as user_id.
 */
package info.zalnozo.materials.adapter;

import android.content.Intent;
import android.view.View;

import app.core.data.model.Post;
import info.zalnozo.materials.activity.UserProfileSmallActivity;

class NearbyProfileClickListener implements View.OnClickListener {
    final NearbyAdapter adapter;
    final NearbyAdapter.CellFeedViewHolderVideo holder;

    NearbyProfileClickListener(NearbyAdapter nearbyAdapter, NearbyAdapter.CellFeedViewHolderVideo cellFeedViewHolderVideo) {
        this.adapter = nearbyAdapter;
        this.holder = cellFeedViewHolderVideo;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, UserProfileSmallActivity.class);
        int position = this.holder.getAdapterPosition();
        // A negative position means the row has no current item, so nothing starts.
        if (position < 0) {
            return;
        }
        intent.putExtra("user_id", ((Post) this.adapter.feedItems.get(position)).getUser().getUserId());
        view.getLocationOnScreen(new int[2]);
        this.adapter.context.startActivity(intent);
    }
}
