package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Error callback for the explore request; it logs and changes nothing else.
 */
class ExploreErrorListener implements c.a.a.r.a_2 {

    final ExploreActivityNew activity;

    ExploreErrorListener(ExploreActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        // The response object is logged through its string form, whatever that gives.
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
