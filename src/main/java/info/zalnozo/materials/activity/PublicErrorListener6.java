package info.zalnozo.materials.activity;

import android.util.Log;

class PublicErrorListener6 implements c.a.a.r.a_2 {
    final PublicActivity activity;

    PublicErrorListener6(PublicActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs only, with no retry and no change to the UI.
     */
    @Override
    public void a(c.a.a.w error) {
        c.a.a.m errorResponse = error.a;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + errorResponse);
    }
}
