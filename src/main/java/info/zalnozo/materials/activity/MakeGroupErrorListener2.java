/*
 * Logs a failed Volley request from the group creation screen with its message and the network
 * response, which is null when nothing arrived.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class MakeGroupErrorListener2 implements com.android.volley.Response.ErrorListener {

    final MakeGroupActivity activity;

    MakeGroupErrorListener2(MakeGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
