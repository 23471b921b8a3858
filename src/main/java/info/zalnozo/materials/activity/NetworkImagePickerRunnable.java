/*
 * Opens the Matisse picker from NetworkActivity for a single video, only when storage permission
 * is already granted, with the result delivered under request code 1111.
 */
package info.zalnozo.materials.activity;

import info.zalnozo.materials.R;

class NetworkImagePickerRunnable implements Runnable {
    final NetworkActivity activity;
    
    NetworkImagePickerRunnable(NetworkActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // Without permission it returns silently, and nothing here requests it.
        if (!activity.hasStoragePermission()) {
            return;
        }
        
        com.zhihu.matisse.SelectionCreator selection = com.zhihu.matisse.Matisse.from(activity).choose(com.zhihu.matisse.MimeType.ofVideo());
        selection.countable(false);
        selection.maxSelectable(1);
        selection.gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        selection.thumbnailScale(0.85F);
        selection.imageEngine(new com.zhihu.matisse.engine.impl.PicassoEngine());
        // Together with the video-only MIME filter, this keeps the grid to one media type.
        selection.showSingleMediaType(true);
        // The chosen video comes back to the activity's onActivityResult with request code 1111.
        selection.forResult(1111);
    }
}
