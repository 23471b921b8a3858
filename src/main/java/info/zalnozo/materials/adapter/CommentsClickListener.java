/*
 * Click listener that keeps a reference to a CommentsAdapter; its onClick takes no action.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

class CommentsClickListener implements android.view.View.OnClickListener {

    CommentsClickListener(CommentsAdapter commentsadapter) {
        adapter = commentsadapter;
    }

    public void onClick(View view) {
    }

    final CommentsAdapter adapter;
}
