/*
 * Error listener for SellProductsActivity requests: it logs the failure and, when a cache entry
 * was supplied at construction, decodes the cached body as UTF-8 and passes it to parseRequests as
 * if it had arrived from the network.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProductsErrorHandler implements Response.ErrorListener {

    final SellProductsActivity svr;
    final Cache.Entry cache;

    ProductsErrorHandler(SellProductsActivity activity, Cache.Entry cache) {
        this.svr = activity;
        this.cache = cache;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;

        Log.e(svr.tag, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        if (cache != null) {
            // handle cached data
            try {
                // Any exception from decoding or parsing is printed rather than rethrown, so
                // Volley never sees it.
                String data = new String(cache.data, "UTF-8");
                svr.parseRequests(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
