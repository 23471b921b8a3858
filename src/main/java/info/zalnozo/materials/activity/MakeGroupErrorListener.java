package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Only logs the failure. The group screen gets no callback and no cached data.
 */
class MakeGroupErrorListener implements c.a.a.r.a_2 {
    final MakeGroupActivity activity;

    MakeGroupErrorListener(MakeGroupActivity makeGroupActivity) {
        activity = makeGroupActivity;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
