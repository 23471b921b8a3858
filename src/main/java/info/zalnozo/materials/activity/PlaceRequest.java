/*
 * Volley string request for a GroupInsideActivity. It sends the activity's session API key as the
 * Authorization header and its placeId field as the place_id form parameter. Volley reads both
 * when it sends the request, so they reflect the activity's fields at send time, not at
 * construction.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class PlaceRequest extends com.android.volley.toolbox.StringRequest {

    final GroupInsideActivity activity;

    PlaceRequest(GroupInsideActivity groupInsideActivity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = groupInsideActivity;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        params.put("place_id", activity.placeId);
        Log.e(GroupInsideActivity.TAG, "Posting params: " + params.toString());
        return params;
    }

}
