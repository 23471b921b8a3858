package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Error path of the auto-slide feed's like: only logs it.
 */
class UserProfileErrorListener2 implements com.android.volley.Response.ErrorListener {
    final UserProfileClick click;

    UserProfileErrorListener2(UserProfileClick click) {
        this.click = click;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e(UserProfileClick.TAG, "Volley error: " + error.getMessage() + ", code: " + error.networkResponse);
    }
}
