/*
 * Volley string request for one page of a group's contents; it sends the session API key in the
 * Authorization header and the place id, page and user id as form parameters.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class GroupInsideRequest extends com.android.volley.toolbox.StringRequest {
    final GroupInsideActivity activity;
    final int page;

    GroupInsideRequest(GroupInsideActivity activity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.page = page;
    }


    @Override
    public Map<String, String> getHeaders() {

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", activity.session.getApiKey());
        // Only the header names are logged, not the key itself.
        Log.e("params", headers.keySet().toString());
        return headers;
    }


    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("place_id", activity.placeId);
        params.put("page", String.valueOf(page));
        // When the session has no user id the fixed value "9" is sent instead, so user_id is
        // always present.
        params.put("user_id", activity.session.getUserId() != null ? activity.session.getUserId() : "9");

        Log.e("params", params.toString());
        return params;
    }
}
