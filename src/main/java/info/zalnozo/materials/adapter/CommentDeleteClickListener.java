/*
 * Opens a yes/no dialog when a comment's delete control is tapped. "Yes" goes to
 * CommentDeleteConfirmListener and "No" to CommentDeleteAbortListener, and both receive this
 * listener so they can reach the adapter and the comment.
 */
package info.zalnozo.materials.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import app.core.data.model.Comment;

import info.zalnozo.materials.R;

class CommentDeleteClickListener implements android.view.View.OnClickListener {
    final CommentsAdapter adapter;
    final Comment comment;

    CommentDeleteClickListener(CommentsAdapter adapter, Comment comment) {
        super();
        this.adapter = adapter;
        this.comment = comment;
    }

    public void onClick(View view) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(adapter.context);
        LayoutInflater inflater = LayoutInflater.from(adapter.context);
        builderSingle.setPositiveButton("Yes", new CommentDeleteConfirmListener(this));
        builderSingle.setNegativeButton("No", new CommentDeleteAbortListener(this));
        // Inflating with a null parent means layout parameters on the layout's root view are not
        // applied.
        builderSingle.setView(inflater.inflate(R.layout.custom_layout_delete, null));
        builderSingle.show();
    }
}
