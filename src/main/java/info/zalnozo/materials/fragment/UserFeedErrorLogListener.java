package info.zalnozo.materials.fragment;

import android.util.Log;

class UserFeedErrorLogListener implements c.a.a.r.a_2 {
    final UserFeedFragment fragment;

    UserFeedErrorLogListener(UserFeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Logs the message, the network response and the full error text. The UI is not changed.
     */
    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        Log.e("UserFeedFragment", "Volley error: " + error.getMessage() + ", code: " + networkResponse + "  error:  " + error.toString());
    }
}
