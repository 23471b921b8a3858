package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Logs the failure, including the full error text. No state changes.
 */
class FullscreenErrorListener5 implements c.a.a.r.a_2 {
    final FullscreenActivity activity;

    FullscreenErrorListener5(FullscreenActivity activity) {
        this.activity = activity;
    }

    public void a(c.a.a.w error) {
        Log.e(FullscreenActivity.TAG, "Volley error: " + error.getMessage() + ", code: " + error.a + "  error:  " + error.toString());
    }
}
