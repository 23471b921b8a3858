/*
 * Volley error listener for FullscreenActivity that only logs the failure under the activity's
 * TAG; nothing is shown to the user.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class VolleyErrorListener implements Response.ErrorListener {
    final FullscreenActivity activity;

    VolleyErrorListener(FullscreenActivity completeActivity) {
        this.activity = completeActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        NetworkResponse networkResponse =  volleyError.networkResponse;
        // networkResponse is null when no response came back, for example on a timeout, and the
        // "code:" part then prints "null". Otherwise it prints the object's string form, not a
        // status number.
        Log.e(FullscreenActivity.TAG, "Volley error: " + volleyError.getMessage() + ", code: " + networkResponse + "  error:  " + volleyError.toString());
    }
}
