/*
 * Handles a failed suppliers-page request. It logs the error under the activity's tag and, when a
 * cached reply was supplied, decodes it as UTF-8 and hands it to parseSupplier, so cached data
 * fills the screen the same way a live reply would.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

class SupplierFallbackErrorListener implements com.android.volley.Response.ErrorListener {

    final com.android.volley.Cache.Entry cacheEntry;

    final SuppliersPageActivity activity;

    SupplierFallbackErrorListener(SuppliersPageActivity activity, com.android.volley.Cache.Entry cacheEntry) {
        this.activity = activity;
        this.cacheEntry = cacheEntry;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e(activity.tag, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        // A null entry means no cached reply was supplied, so only the log line is written.
        if (cacheEntry != null) {
            try {
                String cacheData = new String(cacheEntry.data, "UTF-8");
                activity.parseSupplier(cacheData);
            } catch (Exception e) {
                // A decoding or parsing failure only prints a stack trace; the screen is left as
                // it was.
                e.printStackTrace();
            }
        }
    }
}
