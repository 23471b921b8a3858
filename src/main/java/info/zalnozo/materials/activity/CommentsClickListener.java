/*
 * Opens CommentsActivity when a view is clicked, passing the post id fixed at construction under
 * the "post_id" extra; the fullscreen activity is not finished, so it stays beneath the comments
 * screen.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

class CommentsClickListener implements View.OnClickListener {

    final FullscreenActivity activity;
    final String postId;

    CommentsClickListener(FullscreenActivity activity, String postId) {
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public void onClick(View v) {
        Intent intentFromMain = new Intent(
                activity.getApplicationContext(),
                CommentsActivity.class);
        intentFromMain.putExtra("post_id", postId);

        activity.startActivity(intentFromMain);
    }
}
