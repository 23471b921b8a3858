/*
 * Logs failed Volley requests for the fullscreen activity, printing the error message and the
 * network response, which reads null when the failure got no response.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class FullscreenErrorListener3 implements com.android.volley.Response.ErrorListener {
    final FullscreenActivity activity;
    final com.android.volley.Cache.Entry response;

    FullscreenErrorListener3(FullscreenActivity activity, com.android.volley.Cache.Entry response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse errorResponse = error.networkResponse;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + errorResponse);

        if(response !=null){
            try{
                // The charset overload of the String constructor declares
                // UnsupportedEncodingException, so decoding the cached bytes sits in a try block.
                String result = new String(response.data,"UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
