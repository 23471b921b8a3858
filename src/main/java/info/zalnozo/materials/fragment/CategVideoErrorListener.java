package info.zalnozo.materials.fragment;

import android.util.Log;

class CategVideoErrorListener implements c.a.a.r.a_2 {
    final CategVideoFragment fragment;

    CategVideoErrorListener(CategVideoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only logs the failure. The UI is not changed.
     */
    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
