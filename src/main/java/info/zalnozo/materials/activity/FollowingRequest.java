/*
 * Volley string request that adds the API key from the activity's apiHelper as an Authorization
 * header and sends the page number as a form parameter.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class FollowingRequest extends com.android.volley.toolbox.StringRequest {

    final FollowingActivity activity;
    final int page;

    FollowingRequest(FollowingActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener listener2, int page) {
        super(method, url, listener, listener2);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Authorization", activity.apiHelper.getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The page is sent as decimal text, so page 2 becomes "2"; Volley encodes these params
        // into a body only for POST or PUT.
        params.put("page", String.valueOf(page));

        Log.e("FollowingActivity", "Params: " + params.toString());
        return params;
    }
}
