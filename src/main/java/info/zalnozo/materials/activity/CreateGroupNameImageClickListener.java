/*
 * Click handler that opens the Matisse image picker from the create-group-name screen, limited to
 * one image of image type only, without numbered selection, with Picasso loading the thumbnails.
 */
package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.R;

class CreateGroupNameImageClickListener implements View.OnClickListener {

    final CreateGroupNameActivity activity;

    CreateGroupNameImageClickListener(CreateGroupNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.zhihu.matisse.SelectionCreator pickImageDialogBuilder = com.zhihu.matisse.Matisse
                .from(activity)
                .choose(com.zhihu.matisse.MimeType.ofImage());
        pickImageDialogBuilder.countable(false);
        pickImageDialogBuilder.maxSelectable(1);
        pickImageDialogBuilder.gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        pickImageDialogBuilder.thumbnailScale(0.85f);
        pickImageDialogBuilder.imageEngine(new com.zhihu.matisse.engine.impl.PicassoEngine());
        pickImageDialogBuilder.showSingleMediaType(true);
        // forResult launches the picker; the chosen image comes back to the activity's
        // onActivityResult under request code 2000, so the handler there has to check that code.
        pickImageDialogBuilder.forResult(2000);
        // Zero animation ids switch off the window transition for the picker launch.
        activity.overridePendingTransition(0, 0);
    }
}
