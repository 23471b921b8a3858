package info.zalnozo.materials.activity;

import android.util.Log;

class MakeGroupErrorListener2 implements c.a.a.r.a_2 {

    final MakeGroupActivity activity;

    MakeGroupErrorListener2(MakeGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.w error) {

        c.a.a.m networkResponse = error.a;
        // The failure is only logged. The creation screen stays open with no message to the user.
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
