/*
 * Logs a failed MakeGroupActivity request with its message and network response, which can be null
 * when no reply arrived. Nothing on screen changes.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class MakeGroupErrorListener implements com.android.volley.Response.ErrorListener {
    final MakeGroupActivity activity;

    MakeGroupErrorListener(MakeGroupActivity makeGroupActivity) {
        activity = makeGroupActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
