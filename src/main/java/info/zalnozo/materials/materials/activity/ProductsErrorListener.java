/*
 * Logs a failed SellProductsActivity request and falls back to the cache entry captured when the
 * listener was created: a non-null entry is decoded as UTF-8 and handed to parseRequests, the same
 * path a live response takes.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProductsErrorListener implements Response.ErrorListener {
    final SellProductsActivity svr;
    final Cache.Entry cache;

    ProductsErrorListener(SellProductsActivity activity, Cache.Entry cache) {
        this.svr=activity;
        this.cache=cache;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;

        Log.e(svr.tag, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        // With a null entry the error is only logged.
        if (cache != null) {
            // handle cached data
            try {
                String data = new String(cache.data, "UTF-8");
                svr.parseRequests(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
