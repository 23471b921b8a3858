/*
 * Opens the Matisse picker for a single video when storage permission is granted; without
 * permission it does nothing.
 */
package info.zalnozo.materials.activity;

import info.zalnozo.materials.R;

class GridSetupRunnable implements Runnable {

    final NearbyActivity activity;

    GridSetupRunnable(NearbyActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void run() {
        if (activity.hasStoragePermission()) {
            com.zhihu.matisse.SelectionCreator builder = com.zhihu.matisse.Matisse.from(activity).choose(com.zhihu.matisse.MimeType.ofVideo());
            builder.countable(false);
            // countable(false) and maxSelectable(1) allow exactly one pick with no numbered
            // badges.
            builder.maxSelectable(1);

            builder.gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
            builder.thumbnailScale(0.850f);
            builder.imageEngine(new com.zhihu.matisse.engine.impl.PicassoEngine());
            builder.showSingleMediaType(true);

            // The chosen video comes back through the activity's onActivityResult with request
            // code 1111.
            builder.forResult(1111);

        }
    }

}
