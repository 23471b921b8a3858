/*
 * Logs the result of a Glide image load under the tag PlublicAdapter; on failure, the log includes
 * the exception text.
 */
package info.zalnozo.materials.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;

class PublicFeedGlideListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    final ChatAdapter owner;

    PublicFeedGlideListener(ChatAdapter chatAdapter) {
        this.owner = chatAdapter;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Log.e("PlublicAdapter", "Glide App Ready ");
        // Returning false leaves Glide to put the drawable into its target itself; the same holds
        // for the error case below.
        return false;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        Log.e("PlublicAdapter", "Glide Error " + e.toString());
        return false;
    }
}
