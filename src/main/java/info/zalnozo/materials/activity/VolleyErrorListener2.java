/*
 * Only logs a failed request from the following screen: the message, the raw network response
 * (null when the server sent nothing) and the error's string form. Nothing on screen changes.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class VolleyErrorListener2 implements Response.ErrorListener {

    final FollowingActivity activity;

    VolleyErrorListener2(FollowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        Log.e(FollowingActivity.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse + "  error:  " + error.toString());
    }
}
