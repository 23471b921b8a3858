/*
 * Logs a failed feature-ad request under the activity's tag. When a cache entry exists, it decodes
 * the cached bytes as UTF-8, logs them, and reads the about_text field from the cached JSON.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

class FeatureAdErrorListener2 implements com.android.volley.Response.ErrorListener {
    final FeatureAdInsideActivity activity;
    final com.android.volley.Cache.Entry cacheEntry;

    FeatureAdErrorListener2(FeatureAdInsideActivity featureAdInsideActivity, com.android.volley.Cache.Entry cache) {
        this.activity = featureAdInsideActivity;
        this.cacheEntry = cache;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse response = error.networkResponse;
        Log.e(activity.tag, "Volley error: " + error.getMessage() + ", code: " + response);
        if (cacheEntry != null) {
            try {
                String cacheHit = new String(cacheEntry.data, "UTF-8");
                Log.e(activity.tag, "response cache newsfd: " + cacheHit);
                try {
                    JSONObject jsonobject = new JSONObject(cacheHit);
                    String feature_product = jsonobject.getString("about_text");
                } catch (Exception e) {
                    Log.e(activity.tag, "Cached response could not be parsed", e);
                }
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
