/*
 * Stand-in for Matisse's PicassoEngine (com.zhihu.matisse), which is not served here. Loads the
 * picker's thumbnails with the served Picasso 2.5.2, square and centre-cropped.
 */
package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zhihu.matisse.engine.ImageEngine;

public class PicassoEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestCreator request = Picasso.with(context).load(uri).resize(resize, resize).centerCrop();
        if (placeholder != null) {
            request.placeholder(placeholder);
        }
        request.into(imageView);
    }
}
