package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Logs a failed profile request. It does not change the activity or tell the user.
 */
class UserProfileErrorListener8 implements c.a.a.r.a_2 {
    final UserProfileActivity activity;

    UserProfileErrorListener8(UserProfileActivity activity) {
        this.activity = activity;
    }

    public void a(c.a.a.w error) {
        c.a.a.m response = error.a;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + response);
    }
}
