package info.zalnozo.materials.activity;

import android.util.Log;

class PublicErrorListener5 implements c.a.a.r.a_2 {

    final PublicActivity activity;

    PublicErrorListener5(PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        // Logs message, response object and the error's own string; nothing else changes.
        Log.e(PublicActivity.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse + "  error:  " + error.toString());
    }
}
