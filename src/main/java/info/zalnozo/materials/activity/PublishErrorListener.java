/*
 * On a failed request, logs the error. When a cache entry was captured at request time, it decodes
 * the entry's bytes as UTF-8 and parses them as categories, so the screen falls back to the cached
 * copy.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class PublishErrorListener implements Response.ErrorListener {

    final PublishActivity activity;
    final Cache.Entry cacheEntry;

    PublishErrorListener(PublishActivity activity, Cache.Entry cacheEntry) {
        this.activity = activity;
        this.cacheEntry = cacheEntry;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        // networkResponse is null when no HTTP reply arrived, and is then logged as "null".
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        // Fall back to the cached response, if any
        if (cacheEntry != null) {
            try {
                String rates;
                rates = new String(cacheEntry.data, "UTF-8");
                activity.parseCategories(rates);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
