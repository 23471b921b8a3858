/*
 * Logs a failed Volley request for the group screen, including the message, the raw network
 * response (null when none arrived) and the error's toString.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class GroupErrorListener2 implements com.android.volley.Response.ErrorListener {

    final GroupInsideActivity activity;

    GroupErrorListener2(GroupInsideActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e(GroupInsideActivity.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse + "  error:  " + error.toString());
    }
}
