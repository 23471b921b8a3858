package info.zalnozo.materials.activity;

import android.util.Log;

class UserProfileErrorListener implements c.a.a.r.a_2 {

    final UserProfileActivity activity;

    UserProfileErrorListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.w volleyError) {
        c.a.a.m networkResponse = volleyError.a;
        // Only logs. String concatenation prints a null response as "null" rather than throwing.
        Log.e("demo", "Volley error: " + volleyError.getMessage() + ", code: " + networkResponse);
    }
}
