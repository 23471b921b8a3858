/*
 * Handles a failed following-list request for one page. It falls back to the cached response
 * captured when the request was built and parses that cache as if it came from the network; with
 * no cache it shows the empty view.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

import java.io.UnsupportedEncodingException;

class FollowingErrorListener implements com.android.volley.Response.ErrorListener {
    final FollowingActivity activity;
    final com.android.volley.Cache.Entry cachedResponse;
    final int page;

    FollowingErrorListener(FollowingActivity activity, com.android.volley.Cache.Entry cachedResponse, int page) {
        this.activity = activity;
        this.cachedResponse = cachedResponse;
        this.page = page;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Print error in log for debugging
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        // networkResponse can be null, for example on a timeout; here it is only appended to the
        // log text.
        Log.e("FollowingActivity", "Volley error newsfd: " + error.getMessage() + ", code: " + networkResponse + "  error:  " + error.toString());
        com.android.volley.Cache.Entry entry = cachedResponse;
        if (entry != null) {

            try {
                // The cached bytes are decoded as UTF-8 and parsed with the same page number the
                // request used.
                String string = new String(entry.data, "UTF-8");
                activity.parseFollowingList(string, page);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
