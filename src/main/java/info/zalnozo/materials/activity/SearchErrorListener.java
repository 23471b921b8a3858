/*
 * Logs a failed search request's message and its HTTP response, which is null when none arrived,
 * and leaves the search screen unchanged.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class SearchErrorListener implements com.android.volley.Response.ErrorListener {
    final BaseDrawerSearchActivity activity;
    SearchErrorListener(BaseDrawerSearchActivity activity){
        this.activity=activity;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        com.android.volley.NetworkResponse networkResponse = volleyError.networkResponse;
        Log.e("demo", "Volley error: " + volleyError.getMessage() + ", code: " + networkResponse);

    }

}
