/*
 * Handles the Yes button of the delete dialog: it queues deletion of the activity's current post,
 * then calls onBackPressed without waiting for the server's reply.
 */
package info.zalnozo.materials.activity;

import android.content.DialogInterface;

class DeletePostDialogListener implements android.content.DialogInterface.OnClickListener {

    final FullscreenActivity activity;
    final int position;

    DeletePostDialogListener(FullscreenActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deletePost(activity.postId, position);
        activity.onBackPressed();
    }
}
