/*
 * Volley error listener for FullscreenActivity requests that logs the failure and is built with a
 * Volley cache entry that may be null.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class FullscreenErrorListener4 implements com.android.volley.Response.ErrorListener {
    
    final FullscreenActivity activity;
    final com.android.volley.Cache.Entry cacheEntry;
    
    FullscreenErrorListener4(FullscreenActivity activity, com.android.volley.Cache.Entry cacheEntry) {
        this.activity = activity;
        this.cacheEntry = cacheEntry;
    }
    
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // networkResponse is null when no HTTP response arrived, as on a timeout or lost
        // connection, and the log line then ends in "code: null".
        com.android.volley.NetworkResponse err = error.networkResponse;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + err);
        if (cacheEntry != null) {
    
            try {
                new String(cacheEntry.data, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
