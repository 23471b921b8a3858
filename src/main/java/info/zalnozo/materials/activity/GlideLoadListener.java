package info.zalnozo.materials.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;

class GlideLoadListener implements c.c.a.f.e_2<Drawable> {

    final FullscreenActivity activity;

    GlideLoadListener(FullscreenActivity fullscreenActivity) {
        activity = fullscreenActivity;
    }

    /**
     * On a failed load this only logs. Returning false leaves the target's normal failure handling
     * in place.
     */
    @Override
    public boolean a(com.bumptech.glide.load.b.B e, Object model, c.c.a.f.a.h_2<Drawable> target, boolean isFirstResource) {
        Log.e("UserFeedAdapter", "Glide Error " + e.toString());
        return false;
    }

    /**
     * On a successful load, returning false lets the drawable reach the target as usual.
     */
    @Override
    public boolean a(Drawable resource, Object model, c.c.a.f.a.h_2<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Log.e("UserFeedAdapter", "Glide App Ready ");
        return false;
    }

}
