package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Only logs the failure; the user sees no message or toast.
 */
class NearbyErrorListener3 implements c.a.a.r.a_2 {

    final NearbyActivity activity;

    NearbyErrorListener3(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m clientError = error.a;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + clientError);
    }
}
