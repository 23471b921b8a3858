package info.zalnozo.materials.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;

/**
 * Logs Glide load failures and successes for the public screen's image.
 */
class PublicGlideRequestListener implements c.c.a.f.e_2<Drawable> {
    final PublicActivity activity;
    
    PublicGlideRequestListener(PublicActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean a(com.bumptech.glide.load.b.B e, Object model,
                     c.c.a.f.a.h_2<Drawable> target, boolean isFirstResource) {
        Log.e("PlublicAdapter", "Glide Error " + e.toString());
        // Returning false lets Glide go on with its normal failure handling, such as setting an
        // error drawable.
        return false;
    }
    
    @Override
    public boolean a(Drawable resource, Object model,
                     c.c.a.f.a.h_2<Drawable> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        Log.e("PlublicAdapter", "Glide App Ready ");
        // Returning false lets Glide set the loaded image on the target as usual.
        return false;
    }
}
