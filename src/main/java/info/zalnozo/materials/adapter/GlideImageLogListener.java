/*
 * Glide request listener used by ReplyPreviewUpdater that only logs whether a load succeeded or
 * failed.
 */
package info.zalnozo.materials.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;

class GlideImageLogListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    final ReplyPreviewUpdater outer;

    GlideImageLogListener(ReplyPreviewUpdater updater) {
        this.outer = updater;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Log.e("PlublicAdapter", "Glide App Ready ");
        // Returning false lets Glide go on to set the drawable on the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        Log.e("PlublicAdapter", "Glide Error " + e.toString());
        // Returning false lets Glide apply its usual error handling, such as an error drawable,
        // after this log line.
        return false;
    }
}
