/*
 * Builds a Volley string request for the small profile screen. It sends the API key as
 * Authorization, read from a newly made AppPreferences on every header call, and the activity's
 * userId as the user_id parameter.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class UserProfileSmallRequest extends com.android.volley.toolbox.StringRequest {

    final UserProfileSmallActivity activity;

    UserProfileSmallRequest(UserProfileSmallActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", new AppPreferences(activity.getApplicationContext()).getApiKey());
        return headers;
    }


    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();
        // userId is read when Volley builds the body, so the value current at send time is used.
        params.put("user_id", activity.userId);

        Log.e("params", params.toString());
        return params;
    }
}
