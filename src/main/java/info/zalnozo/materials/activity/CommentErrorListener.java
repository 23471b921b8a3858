package info.zalnozo.materials.activity;

import android.util.Log;

class CommentErrorListener implements c.a.a.r.a_2 {

    final CommentsActivity activity;
    final String originalText;

    CommentErrorListener(CommentsActivity activity, String originalText) {
        this.activity = activity;
        this.originalText = originalText;
    }

    @Override
    public void a(c.a.a.w error) {

        c.a.a.m networkResponse = error.a;

        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        // On failure, the text that was being sent is put back into the input.
        activity.etComment.setText(originalText);

    }

}
