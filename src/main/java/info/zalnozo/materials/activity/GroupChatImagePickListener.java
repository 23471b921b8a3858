/*
 * Opens the Matisse media picker for the group chat with the same settings as the friends chat
 * picker: camera capture allowed, at most five items, and Picasso thumbnails at 0.85 scale.
 */
package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.R;

class GroupChatImagePickListener implements View.OnClickListener {
    final GroupChatActivity activity;

    GroupChatImagePickListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.zhihu.matisse.SelectionCreator builder = com.zhihu.matisse.Matisse.from(activity).choose(com.zhihu.matisse.MimeType.ofAll());
        builder.countable(false);
        builder.capture(true);
        builder.captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.zhihu.matisse.sample.fileprovider"));
        builder.maxSelectable(5);
        builder.gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        builder.thumbnailScale(0.85f);
        builder.imageEngine(new com.zhihu.matisse.engine.impl.PicassoEngine());
        builder.showSingleMediaType(true);
        // The selection comes back to GroupChatActivity's onActivityResult under request code 732,
        // and that method must check for this code.
        builder.forResult(732);
    }
}
