package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Logs a failed PublicActivity request and leaves the screen unchanged.
 */
class PublicErrorListener7 implements c.a.a.r.a_2 {
    final PublicActivity activity;

    PublicErrorListener7(PublicActivity activity) {
        this.activity = activity;
    }

    public void a(c.a.a.w error) {
        c.a.a.m response = error.a;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + response);
    }
}
