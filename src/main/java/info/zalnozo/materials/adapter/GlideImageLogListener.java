package info.zalnozo.materials.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;

/**
 * Both callbacks only log and return false.
 */
class GlideImageLogListener implements c.c.a.f.e_2<Drawable> {
    final ReplyPreviewUpdater outer;

    GlideImageLogListener(ReplyPreviewUpdater updater) {
        this.outer = updater;
    }

    @Override
    public boolean a(Drawable resource, Object model, c.c.a.f.a.h_2<Drawable> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        Log.e("PlublicAdapter", "Glide App Ready ");
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.B e, Object model, c.c.a.f.a.h_2<Drawable> target, boolean isFirstResource) {
        Log.e("PlublicAdapter", "Glide Error " + e.toString());
        return false;
    }
}
