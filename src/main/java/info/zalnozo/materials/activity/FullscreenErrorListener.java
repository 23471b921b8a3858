package info.zalnozo.materials.activity;

import android.util.Log;

class FullscreenErrorListener implements c.a.a.r.a_2 {

    final FullscreenActivity activity;

    FullscreenErrorListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;

        // Concatenation prints a null response as "null", so this log line cannot throw on it.
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
