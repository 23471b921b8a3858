/*
 * Opens the Matisse picker from the owning listener's activity, limited to a single video, with
 * Picasso loading the thumbnails.
 */
package info.zalnozo.materials.activity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import info.zalnozo.materials.R;

class GalleryLoadRunnable implements Runnable {
    final PublicActivityClickListener owner;

    GalleryLoadRunnable(PublicActivityClickListener publicActivityClickListener) {
        this.owner = publicActivityClickListener;
    }

    @Override
    public void run() {
        SelectionCreator builder = Matisse.from(this.owner.activity).choose(MimeType.ofVideo());
        builder.countable(false);
        builder.maxSelectable(1);
        builder.gridExpectedSize(this.owner.activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        // Thumbnails render at 0.85 of the grid cell size.
        builder.thumbnailScale(0.85f);
        builder.imageEngine(new com.zhihu.matisse.engine.impl.PicassoEngine());
        builder.showSingleMediaType(true);
        // Launches the picker with request code 1111, so the picked item arrives in that
        // activity's onActivityResult under that code.
        builder.forResult(1111);
    }
}
