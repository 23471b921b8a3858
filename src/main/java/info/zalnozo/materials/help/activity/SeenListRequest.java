package info.zalnozo.materials.help.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the stored seen list as its toString form in "seen_list", with the user's API key as the
 * Authorization header.
 */
class SeenListRequest extends com.android.volley.toolbox.StringRequest {
    final BaseDrawerSearchHelpActivity activity;

    SeenListRequest(BaseDrawerSearchHelpActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", activity.userSession.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("seen_list", activity.userSession.getSeenList().toString());
        Log.e("PostSeenList", "Params: " + params.toString());
        return params;
    }
}
