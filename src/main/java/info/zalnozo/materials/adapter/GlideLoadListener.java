package info.zalnozo.materials.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;

/**
 * Only logs Glide load failures and successes. Both callbacks return false, so Glide still puts
 * the image or the error placeholder on the target itself.
 */
class GlideLoadListener implements c.c.a.f.e_2<Drawable> {

    final PublicAdapter.CellFeedViewHolderVideo videoHolder;

    GlideLoadListener(PublicAdapter.CellFeedViewHolderVideo videoHolder) {
        this.videoHolder = videoHolder;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.B e, Object model, c.c.a.f.a.h_2<Drawable> target, boolean isFirstResource) {
        Log.e("PlublicAdapter", "Glide Error " + e.toString());
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, c.c.a.f.a.h_2<Drawable> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        Log.e("PlublicAdapter", "Glide App Ready ");

        return false;
    }
}
