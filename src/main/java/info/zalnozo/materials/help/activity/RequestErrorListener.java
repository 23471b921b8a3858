/*
 * Error handler for kitchen list requests. It logs the error and, when fetchRequests supplied a
 * cache entry (page 1 only), decodes the entry's bytes as UTF-8 and parses them with
 * parseRequests, so the last cached list is shown instead.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class RequestErrorListener implements Response.ErrorListener {
    final KitchenActivity activity;
    final Cache.Entry cachedResponse;

    RequestErrorListener(KitchenActivity activity, Cache.Entry cache) {
        this.activity = activity;
        this.cachedResponse = cache;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        NetworkResponse networkResponse = volleyError.networkResponse;
        // networkResponse may be null, in which case the concatenation logs it as "null".
        Log.e(activity.TAG, "Volley error: " + volleyError.getMessage() + ", code: " + networkResponse);
        // Without a cache entry nothing else happens, so the list stays as fetchRequests left it
        // and the empty view keeps its previous visibility.
        if (cachedResponse != null) {
            try {
                String responseString = new String(cachedResponse.data, "UTF-8");
                activity.parseRequests(responseString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
