/*
 * Logs the result of a Glide image load for a NearbyAdapter video row, under the tag
 * UserFeedAdapter; on failure, the log includes the exception text.
 */
package info.zalnozo.materials.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;

class UserFeedVideoGlideListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    final NearbyAdapter.CellFeedViewHolderVideo holder;

    UserFeedVideoGlideListener(NearbyAdapter.CellFeedViewHolderVideo cellFeedViewHolder) {
        this.holder = cellFeedViewHolder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Log.e("UserFeedAdapter", "Glide App Ready ");
        // Returning false leaves Glide to show the drawable in its target itself; the error case
        // below also returns false.
        return false;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        Log.e("UserFeedAdapter", "Glide Error " + e.toString());
        return false;
    }
}
