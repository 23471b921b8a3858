/*
 * Stand-in for Matisse's ImageEngine (com.zhihu.matisse), which is not served here. The picker
 * draws its grid thumbnails through it.
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
