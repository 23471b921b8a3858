/*
 * Watches a Glide image load for a user-grid cell. On success it lets Glide show the image. On
 * failure it starts a new load of the post's URL with frame options, which requests a frame of the
 * video, and puts the result into the holder's thumbnail1 view.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.core.data.model.Post;

class ThumbnailLoadListener implements RequestListener<Drawable> {
    final GridLayoutUserAdapter.MyViewHolder holder;
    final Context context;
    final Post item;

    ThumbnailLoadListener(GridLayoutUserAdapter.MyViewHolder holder, Context context, Post item) {
        this.holder = holder;
        this.context = context;
        this.item = item;

    }

    /**
     * Returning false lets Glide put the loaded drawable into its target as normal.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // fall back to a frame taken from the video itself
        RequestOptions requestOptions = new RequestOptions().frame(1000L).diskCacheStrategy(DiskCacheStrategy.ALL).override(200,200).dontAnimate();
        // frame(1000L) asks for the frame at 1000 microseconds, or one millisecond in.
        // override(200,200) decodes at that pixel size, DiskCacheStrategy.ALL caches both the
        // source and the decoded result, and dontAnimate skips the fade-in.
        RequestBuilder requestBuilder;
        // thumbnail(0.1f) first shows a copy at one tenth of the size while the full request
        // loads.
        requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(context).load(item.getUrl()).thumbnail(0.1f).circleCrop()).centerInside();
        requestBuilder.apply(requestOptions).into(holder.thumbnail1);
        // Returning false even after starting the fallback leaves Glide to run its normal failure
        // handling for the first request.
        return false;
    }
}
