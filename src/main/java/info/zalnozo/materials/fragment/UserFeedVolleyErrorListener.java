package info.zalnozo.materials.fragment;

import android.util.Log;

class UserFeedVolleyErrorListener implements c.a.a.r.a_2 {
    final UserFeedFragment fragment;

    UserFeedVolleyErrorListener(UserFeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only logs the failure. The feed shows the user nothing.
     */
    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
