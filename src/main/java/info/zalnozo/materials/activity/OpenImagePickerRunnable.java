/*
 * Runnable that lets GroupInsideActivity pick a single video through Matisse, started for a result
 * so the choice returns to the activity under request code 1111.
 */
package info.zalnozo.materials.activity;

import info.zalnozo.materials.R;

/**
 * Runs the Matisse builder chain only when hasStoragePermission() is true. Otherwise run() does
 * nothing.
 */
class OpenImagePickerRunnable implements Runnable {
    final GroupInsideActivity activity;

    OpenImagePickerRunnable(GroupInsideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if (activity.hasStoragePermission()) {
            // Only videos are listed, at most one item without numbered selection, with Picasso
            // thumbnails at 0.85 of the grid cell size.
            com.zhihu.matisse.Matisse.from(activity)

                    .choose(com.zhihu.matisse.MimeType.ofVideo())
                    .countable(false)
                    .maxSelectable(1)
                    .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .thumbnailScale(0.85f)
                    .imageEngine(new com.zhihu.matisse.engine.impl.PicassoEngine())
                    .showSingleMediaType(true)
                    .forResult(1111);
        }

    }
}
