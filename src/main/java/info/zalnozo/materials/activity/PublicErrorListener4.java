/*
 * On a failed public-posts request, loads the cached copy if there is one, and otherwise shows the
 * empty view.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

class PublicErrorListener4 implements com.android.volley.Response.ErrorListener {
    /**
     * This cache entry is supplied by the caller and is separate from the error's own
     * networkResponse; null means there is no cached copy.
     */
    final com.android.volley.Cache.Entry networkResponse;
    final PublicActivity activity;
    final int page;
    PublicErrorListener4(PublicActivity activity, com.android.volley.Cache.Entry networkResponse, int page){
        this.activity = activity;
        this.networkResponse=networkResponse;
        this.page=page;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {

        com.android.volley.NetworkResponse networkResponse1 = volleyError.networkResponse;
        Log.e("PlaceActi", "Volley error: " + volleyError.getMessage() + ", code: " + networkResponse1);


        if (networkResponse != null ) {
            // Fall back to the cached response
            try {
                // The cached bytes are decoded as UTF-8 and sent through loadPosts with the same
                // page value, so cached and live responses render alike; failures are only
                // printed.
                String  responseString = new String(networkResponse.data, "UTF-8");
                activity.loadPosts(responseString,page);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else{
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
