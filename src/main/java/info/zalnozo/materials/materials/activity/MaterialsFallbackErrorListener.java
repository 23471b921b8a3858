/*
 * Handles a failed materials-page request by logging the error. When a cached reply was handed in,
 * it also decodes the cached bytes as UTF-8, logs that text and parses it as JSON.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import org.json.JSONObject;

class MaterialsFallbackErrorListener implements com.android.volley.Response.ErrorListener {

    final com.android.volley.Cache.Entry cacheEntry;

    final MaterialsPageActivity activity;

    MaterialsFallbackErrorListener(MaterialsPageActivity activity, com.android.volley.Cache.Entry cacheEntry) {
        this.activity = activity;
        this.cacheEntry = cacheEntry;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        // A null entry means no cached reply was supplied, so only the log line above is written.
        if (cacheEntry != null) {
            // Decoding or JSON parsing failures are swallowed, so the error callback never throws.
            try {
                String cacheData = new String(cacheEntry.data, "UTF-8");
                Log.e("UserProfile: ", cacheData);
                JSONObject jsonObject = new JSONObject(cacheData);

            } catch (Exception e) {
            }
        }
    }
}
