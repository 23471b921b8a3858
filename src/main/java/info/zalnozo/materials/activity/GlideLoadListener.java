/*
 * Logs the outcome of each Glide image load for a FullscreenActivity: a failure is logged with the
 * exception text and a success with a fixed message. Both callbacks return false, so Glide still
 * delivers the image or the error to its target as usual.
 */
package info.zalnozo.materials.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;

class GlideLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {

    final FullscreenActivity activity;

    GlideLoadListener(FullscreenActivity fullscreenActivity) {
        activity = fullscreenActivity;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        Log.e("UserFeedAdapter", "Glide Error " + e.toString());
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Log.e("UserFeedAdapter", "Glide App Ready ");
        return false;
    }

}
