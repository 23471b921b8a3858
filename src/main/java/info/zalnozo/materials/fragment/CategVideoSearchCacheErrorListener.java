/*
 * Receives the cache entry read before the search request went out, and on failure feeds that
 * entry's stored bytes through the fragment's normal parser.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;
import android.view.View;

/**
 * Falls back to the cached search reply when the request fails, or shows the empty view when
 * there is none.
 */
class CategVideoSearchCacheErrorListener implements com.android.volley.Response.ErrorListener {
    final CategVideoSearchFragment fragment;
    /**
     * Null means there was no cached reply.
     */
    final com.android.volley.Cache.Entry callback;

    CategVideoSearchCacheErrorListener(CategVideoSearchFragment fragment, com.android.volley.Cache.Entry callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        // networkResponse is null for timeouts or lost connections, so the log then shows "code:
        // null".
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);

        if (callback != null) {
            try {
                // Cached bytes are decoded as UTF-8 and parsed as if the server had just replied;
                // a decode or parse exception is only printed.
                String responseBody = new String(callback.data, "UTF-8");
                fragment.parsePosts(responseBody);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
