/*
 * Error listener for MaterialsFragment requests: it logs the failure and, if a cache entry was
 * captured at construction, decodes the stored bytes as UTF-8 and feeds them to parseMaterials as
 * the response.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class QuotesErrorListener implements Response.ErrorListener {
    final MaterialsFragment svr;
    final Cache.Entry cache;

    QuotesErrorListener(MaterialsFragment activity, Cache.Entry cache) {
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
                // Decoding or parsing exceptions are printed, not rethrown; a null entry leads to
                // the log line only.
                String data = new String(cache.data, "UTF-8");
                svr.parseMaterials(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
