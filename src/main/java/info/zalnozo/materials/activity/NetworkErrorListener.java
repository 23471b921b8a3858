/*
 * On a failed network-list request, renders the cached copy if there is one, and otherwise shows
 * the empty layout.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

class NetworkErrorListener implements com.android.volley.Response.ErrorListener {
    /**
     * This cache entry is supplied by the caller and is separate from the error's own
     * networkResponse; null means there is no cached copy.
     */
    final com.android.volley.Cache.Entry networkResponse;
    final NetworkActivity activity;
    final int page;
    NetworkErrorListener(NetworkActivity activity, com.android.volley.Cache.Entry networkResponse, int page){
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
                // Decoding as UTF-8 and passing the same page sends the cached body down the same
                // populateNetwork path as a live response; any failure there is only printed.
                String  responseString = new String(networkResponse.data, "UTF-8");
                activity.populateNetwork(responseString, page);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else{
            activity.emptyLayout.setVisibility(View.VISIBLE);

        }
    }
}
