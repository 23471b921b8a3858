/*
 * Volley error listener for BaseDrawerActivity requests that only writes the error message and
 * network response to the log, changing no screen or session state.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class BaseDrawerErrorListener2 implements com.android.volley.Response.ErrorListener {
    
    final BaseDrawerActivity activity;
    
    BaseDrawerErrorListener2(BaseDrawerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse err = error.networkResponse;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + err);
    }
}
