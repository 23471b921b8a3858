/*
 * Volley string request whose headers carry the session API key under "Authorization". The key is
 * read from activity.userSession each time Volley asks for headers, so it reflects the session at
 * send time.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Drawer profile request (/get_user_profile): the stored API key under "Authorization" and no
 * parameters.
 */
class BaseDrawerRequest extends com.android.volley.toolbox.StringRequest {

    final BaseDrawerActivity_subTitle activity;

    BaseDrawerRequest(BaseDrawerActivity_subTitle activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", activity.userSession.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        Log.e("params", params.toString());
        return params;
    }
}
