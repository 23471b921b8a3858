package info.zalnozo.materials.activity;

import android.util.Log;

import c.a.a.m;
import c.a.a.r.a_2;
import c.a.a.w;

class PublicErrorListener implements a_2 {
    final PublicActivity activity;

    PublicErrorListener(PublicActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs the error and its a field. Nothing is shown to the user and no state changes.
     */
    @Override
    public void a(w error) {
        m requestError = error.a;
        Log.e(PublicActivity.TAG, "Volley error: " + error.getMessage() + ", code: " + requestError + "  error:  " + error.toString());
    }
}
