/*
 * Logs a failed settings request's message and its HTTP response, which is null when none arrived;
 * the settings screen is not updated or notified.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class SettingsErrorListener2 implements com.android.volley.Response.ErrorListener {
    final SettingsActivity activity;
    SettingsErrorListener2(SettingsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        com.android.volley.NetworkResponse networkResponse = volleyError.networkResponse;
        Log.e("PlaceActi", "Volley error: "+volleyError.getMessage()+", code: "+networkResponse);

    }
}
