package info.zalnozo.materials.activity;

import android.util.Log;

class GroupErrorListener2 implements c.a.a.r.a_2 {

    final GroupInsideActivity activity;

    GroupErrorListener2(GroupInsideActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(c.a.a.w error) {

        c.a.a.m networkResponse = error.a;
        // Logs the whole error as well as its message, since getMessage can return null.
        Log.e(GroupInsideActivity.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse + "  error:  " + error.toString());
    }
}
