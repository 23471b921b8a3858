/*
 * Volley error listener for the search categories request that falls back to cached data. After
 * logging, it decodes the cache entry's bytes as UTF-8 and passes the text to loadCategories, just
 * as a fresh response would be passed.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class SearchCacheErrorListener implements com.android.volley.Response.ErrorListener {

    final SearchActivity activity;
    final com.android.volley.Cache.Entry cacheCallback;

    SearchCacheErrorListener(SearchActivity activity, com.android.volley.Cache.Entry cacheCallback) {
        this.activity = activity;
        this.cacheCallback = cacheCallback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse clientError = error.networkResponse;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + clientError);

        // With no cache entry the error is only logged and no categories are loaded; any decoding
        // or loading error is printed and dropped.
        if (cacheCallback != null) {
            try {
                String resp = new String(cacheCallback.data, "UTF-8");
                activity.loadCategories(resp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
