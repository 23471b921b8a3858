/*
 * Volley error handler for the category video feed. It logs the failure, then replays the cached
 * response body through the fragment's post parser, or shows the empty view when no cache entry
 * was supplied.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;
import android.view.View;

class CategVideoCacheErrorListener implements com.android.volley.Response.ErrorListener {
    final CategVideoFragment fragment;
    /**
     * Cache entry captured when the request was built; null selects the empty-view branch.
     */
    final com.android.volley.Cache.Entry callback;

    CategVideoCacheErrorListener(CategVideoFragment fragment, com.android.volley.Cache.Entry callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);

        // Fall back to the cached response when the request fails
        if (callback != null) {
            try {
                // Cached bytes are decoded as UTF-8, and any exception from decoding or parsing is
                // only printed.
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
