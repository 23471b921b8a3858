/*
 * Handles "Yes" in the delete dialog by showing a "Delete" toast, then asking the adapter to
 * delete the comment, by id, that the parent listener was built with.
 */
package info.zalnozo.materials.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

class CommentDeleteConfirmListener implements android.content.DialogInterface.OnClickListener {
    final CommentDeleteClickListener parent;

    CommentDeleteConfirmListener(CommentDeleteClickListener parent) {
        super();
        this.parent = parent;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        Toast.makeText(parent.adapter.context, "Delete", Toast.LENGTH_SHORT).show();
        parent.adapter.deleteComment(parent.comment.getCommentId());
    }
}
