package info.zalnozo.materials.activity;

import android.util.Log;

import c.a.a.m;
import c.a.a.r.a_2;
import c.a.a.w;

class UserProfileErrorListener4 implements a_2 {
    final UserProfileSmallActivity activity;

    UserProfileErrorListener4(UserProfileSmallActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs the failure. The profile screen is left as it was.
     */
    @Override
    public void a(w error) {
        m requestError = error.a;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + requestError);
    }
}
