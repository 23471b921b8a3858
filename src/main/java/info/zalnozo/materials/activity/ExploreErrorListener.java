/*
 * Handles a Volley error on the explore screen by logging the error message and the network
 * response under the tag demo; the screen's state is not changed.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class ExploreErrorListener implements com.android.volley.Response.ErrorListener {

    final ExploreActivityNew activity;

    ExploreErrorListener(ExploreActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
