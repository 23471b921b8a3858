/*
 * Runs when a Volley request for MyInquiryActivty fails. It logs the error, and if a cache entry
 * was passed in, it decodes that entry's bytes as UTF-8 and hands them to parseRequests, so the
 * list can still be filled from cached data.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * <code>Response.ErrorListener</code> for MyInquiryActivty
 */
class MyInquiryErrorListener implements Response.ErrorListener {
    final MyInquiryActivty activity;
    /**
     * Cache entry captured when the listener was built; null means there is nothing to fall back
     * on.
     */
    final Cache.Entry response;

    MyInquiryErrorListener(MyInquiryActivty activity, Cache.Entry response){
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse NetworkError = error.networkResponse;

        Log.e(activity.logTag, "Volley error: " + error.getMessage() + ", code: " + NetworkError);
        // fall back to the cached response
        if (response != null) {
            try {
                // Decoding or parsing failures are printed and dropped, leaving the list as it
                // was.
                String cache = new String(response.data, "UTF-8");
                activity.parseRequests(cache);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
