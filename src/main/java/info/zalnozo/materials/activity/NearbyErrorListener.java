package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

/**
 * Error path of the nearby posts request. The cache entry read before the request was queued is
 * parsed in place of live data; with none, an empty first radius shows the empty view.
 */
class NearbyErrorListener implements com.android.volley.Response.ErrorListener {
    final NearbyActivity activity;
    final int radius;
    final com.android.volley.Cache.Entry cacheEntry;

    NearbyErrorListener(NearbyActivity activity, int radius, com.android.volley.Cache.Entry cacheEntry) {
        this.activity = activity;
        this.radius = radius;
        this.cacheEntry = cacheEntry;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e(NearbyActivity.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        if (cacheEntry != null) {
            try {
                activity.parsePostsResponse(new String(cacheEntry.data, "UTF-8"), radius);
                activity.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (radius == 1 && (NearbyActivity.posts == null || NearbyActivity.posts.size() == 0)) {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
