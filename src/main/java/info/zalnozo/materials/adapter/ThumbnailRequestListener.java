package info.zalnozo.materials.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.data.api.model.Post;

/**
 * Request listener for grid thumbnails. Returning false from both callbacks leaves the normal
 * success and failure handling to the request.
 */
class ThumbnailRequestListener implements c.c.a.f.e_2<Drawable> {
    final GridLayoutExploreAdapter.MyViewHolder holder;
    final Context context;
    final Post item;

    ThumbnailRequestListener(GridLayoutExploreAdapter.MyViewHolder holder, Context context, Post item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    public boolean a(Drawable resource, Object model, c.c.a.f.a.h_2<Drawable> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        return false;
    }

    /**
     * The retry loads the same media url into thumbnail1 at 200x300. It attaches no listener, so a
     * second failure does not come back here.
     */
    @Override
    public boolean a(com.bumptech.glide.load.b.B e, Object model, c.c.a.f.a.h_2<Drawable> target, boolean isFirstResource) {
        // on failure, load the media url again as a 200x300 thumbnail
        c.c.a.f.f_2 requestOptions = new c.c.a.f.f_2()
                .a(1000L)
                .a(com.bumptech.glide.load.b.s.a)
                .a(200, 300)
                .e();

        c.c.a.c_2.b(context)
                .a(item.getMediaUrl())
                .a(requestOptions)
                .a(holder.thumbnail1);
        return false;
    }
}
