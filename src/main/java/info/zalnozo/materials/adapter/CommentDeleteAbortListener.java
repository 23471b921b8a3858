/*
 * Handles the "No" button of the comment delete dialog by showing a short "Abort" toast through
 * the adapter's context; the comment is left untouched.
 */
package info.zalnozo.materials.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

class CommentDeleteAbortListener implements android.content.DialogInterface.OnClickListener {
    final CommentDeleteClickListener parent;

    CommentDeleteAbortListener(CommentDeleteClickListener parent) {
        super();
        this.parent = parent;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        Toast.makeText(parent.adapter.context, "Abort", Toast.LENGTH_SHORT).show();
    }
}
