/*
 * On any click, posts a BackPressRunnable3 built from this listener to a new Handler, which runs
 * it 400 ms later.
 */
package info.zalnozo.materials.activity;

import android.os.Handler;
import android.view.View;

class CommentsClickListener2 implements View.OnClickListener {
    final CommentsActivity activity;

    CommentsClickListener2(CommentsActivity commentsActivity) {
        this.activity = commentsActivity;
    }

    public void onClick(View p0) {
        new Handler().postDelayed(new BackPressRunnable3(this), 400);
    }
}
