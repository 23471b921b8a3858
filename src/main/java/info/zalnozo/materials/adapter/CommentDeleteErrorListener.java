package info.zalnozo.materials.adapter;

import android.util.Log;

class CommentDeleteErrorListener implements c.a.a.r.a_2 {
    final CommentsAdapter adapter;

    CommentDeleteErrorListener(CommentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(c.a.a.w error) {
        // The failure is only logged; nothing is shown to the user and the list is not changed
        // here.
        c.a.a.m networkResponse = error.a;
        Log.e("CommentActivity", "Volley error: " + error.getMessage() +
                ", code: " + networkResponse + "  error:  " + error.toString());


    }
}
