package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * On failure, reads the cached search reply, if one was supplied, as if it had just arrived.
 */
class SearchResponseListener2 implements com.android.volley.Response.ErrorListener {

    final SearchActivity activity;
    final com.android.volley.Cache.Entry cache;

    SearchResponseListener2(SearchActivity activity, com.android.volley.Cache.Entry cache) {
        this.activity = activity;
        this.cache = cache;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + error.networkResponse);
        if (cache != null) {
            try {
                new SearchResponseListener(activity).onResponse(new String(cache.data, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
