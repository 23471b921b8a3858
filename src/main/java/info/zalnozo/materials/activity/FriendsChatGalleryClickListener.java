/*
 * Click listener that launches the same Matisse picker setup as the attach button, started for a
 * result from FriendsChatActivity so selections return under request code 732.
 */
package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.R;

class FriendsChatGalleryClickListener implements View.OnClickListener {
    final FriendsChatActivity activity;

    FriendsChatGalleryClickListener(FriendsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Up to 5 items of any MIME type can be chosen, camera capture goes through the given
        // FileProvider authority, and Picasso draws thumbnails scaled to 0.85 of the grid size.
        com.zhihu.matisse.Matisse.from(activity)

                .choose(com.zhihu.matisse.MimeType.ofAll())
                .countable(false)
                .capture(true)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.zhihu.matisse.sample.fileprovider"))
                .maxSelectable(5)
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.PicassoEngine())
                .showSingleMediaType(true)
                .forResult(732);
    }
}
