/*
 * Watches a Glide load into an explore grid cell's thumbnail. When the load fails, it starts a
 * second load of the post's media URL into the same view.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.core.data.model.Post;

class ThumbnailRequestListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    final GridLayoutExploreAdapter.MyViewHolder holder;
    final Context context;
    final Post item;

    ThumbnailRequestListener(GridLayoutExploreAdapter.MyViewHolder holder, Context context, Post item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the image into its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        // on failure, load the media url again as a 200x300 thumbnail
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .frame(1000L)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .override(200, 300)
                .dontAnimate();

        // The options ask for the frame 1000 microseconds into the media, cache everything on disk
        // and skip the fade-in. The result goes into thumbnail1.
        com.bumptech.glide.Glide.with(context)
                .load(item.getMediaUrl())
                .apply(requestOptions)
                .into(holder.thumbnail1);
        // Returning false leaves the failed request's own error handling in place alongside the
        // new load.
        return false;
    }
}
