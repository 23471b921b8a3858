/*
 * Error listener for the public feed that falls back to a cached Volley entry, so the feed can
 * still render data when the network request fails.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

/**
 * On failure, any error body still goes to loadPosts with the same mode. With no body, mode 1 shows
 * the empty view.
 */
class PublicErrorListener3 implements com.android.volley.Response.ErrorListener {

    final PublicActivity activity;

    final com.android.volley.Cache.Entry responseListener;

    final int mode;

    PublicErrorListener3(PublicActivity pActivity, com.android.volley.Cache.Entry presponseListener, int pMode) {
        this.activity = pActivity;
        this.responseListener = presponseListener;

        this.mode = pMode;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // networkResponse is null when no reply arrived, for example on a timeout, and is then
        // logged as null.
        final com.android.volley.NetworkResponse request = error.networkResponse;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + request);
        if(responseListener != null) {

            try {
                // The cached bytes are decoded as UTF-8. A decoding or loadPosts failure is only
                // printed, and the screen stays as it was.
                String responseString = new String(responseListener.data, "UTF-8");
                activity.loadPosts(responseString, mode);
            }catch (Exception e){
                e.printStackTrace();
            }



        }else{
            if (mode == 1) {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
