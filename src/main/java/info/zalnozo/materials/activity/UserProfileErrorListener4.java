/*
 * Volley error listener for UserProfileSmallActivity that only logs the failure under the tag
 * demo; no view or session state changes.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class UserProfileErrorListener4 implements ErrorListener {
    final UserProfileSmallActivity activity;

    UserProfileErrorListener4(UserProfileSmallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse requestError = error.networkResponse;
        // The NetworkResponse is logged through its toString, or as null when the error carries
        // none.
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + requestError);
    }
}
