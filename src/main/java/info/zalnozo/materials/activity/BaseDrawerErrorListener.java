package info.zalnozo.materials.activity;

import android.util.Log;

class BaseDrawerErrorListener implements c.a.a.r.a_2 {
    final BaseDrawerActivity activity;

    BaseDrawerErrorListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs only, with no retry and no change to the UI.
     */
    @Override
    public void a(c.a.a.w error) {
        c.a.a.m errorResponse = error.a;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + errorResponse);
    }
}
