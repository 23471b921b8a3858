/*
 * Glide listener for PublicActivity that logs a failed or finished image load and otherwise leaves
 * Glide's handling as it is.
 */
package info.zalnozo.materials.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;

class PublicGlideRequestListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    final PublicActivity activity;
    
    PublicGlideRequestListener(PublicActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model,
                     com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        Log.e("PlublicAdapter", "Glide Error " + e.toString());
        // Returning false lets Glide carry on with its own failure handling, so the target still
        // receives the failure and shows any error drawable.
        return false;
    }
    
    @Override
    public boolean onResourceReady(Drawable resource, Object model,
                     com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Log.e("PlublicAdapter", "Glide App Ready ");
        // Returning false lets Glide place the drawable into the target itself.
        return false;
    }
}
