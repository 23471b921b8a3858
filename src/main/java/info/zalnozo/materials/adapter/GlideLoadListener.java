/*
 * Logs the outcome of a Glide drawable request for a video cell: one message with the exception
 * text on failure, one on success. It changes no view state.
 */
package info.zalnozo.materials.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;

class GlideLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {

    final PublicAdapter.CellFeedViewHolderVideo videoHolder;

    GlideLoadListener(PublicAdapter.CellFeedViewHolderVideo videoHolder) {
        this.videoHolder = videoHolder;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        Log.e("PlublicAdapter", "Glide Error " + e.toString());
        // Returning false leaves the failure unhandled here, so Glide goes on to pass the error to
        // its target as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Log.e("PlublicAdapter", "Glide App Ready ");

        // As in onLoadFailed, false lets Glide set the drawable on the target itself.
        return false;
    }
}
