package info.zalnozo.materials.help.activity;

import android.util.Log;

class AddRequestHelpErrorListener implements c.a.a.r.a_2 {
    final AddRequestHelpActivity activity;

    AddRequestHelpErrorListener(AddRequestHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.w error) {

        // The failure is only logged, and nothing on the screen changes.
        c.a.a.m networkResponse = error.a;

        Log.e("Reuest Help", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
