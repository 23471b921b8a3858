/*
 * Handles a failed featured-ads request by logging it. When a cached response was captured, it
 * parses that cached body instead, so the screen can still show stored ads; with no cache it shows
 * the empty view.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

class FeatureAdErrorListener implements com.android.volley.Response.ErrorListener {
    final FeatureAdActivity activity;
    final com.android.volley.Cache.Entry response;

    FeatureAdErrorListener(FeatureAdActivity activity, com.android.volley.Cache.Entry response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse errorResponse = error.networkResponse;
        Log.e("getFeatureAds", "Volley error: " + error.getMessage() + ", code: " + errorResponse);

        // fall back to the cached response if there is one
        if (response != null) {
            try {
                // Cache entries hold raw bytes, so they are decoded as UTF-8 before parsing; a
                // decoding or parsing failure is only printed, and the empty view is not shown.
                String result = new String(response.data, "UTF-8");
                activity.parseFeatureAds(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
