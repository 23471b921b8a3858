package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The privacy toggle of PeopleExploreActivityNew: sends the state the account switches to, as
 * ExploreRequest does ("0" public, "1" private).
 */
class PeopleExploreRequest extends com.android.volley.toolbox.StringRequest {

    final PeopleExploreActivityNew activity;

    PeopleExploreRequest(PeopleExploreActivityNew activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // A private account (isPrivate) turns public, and a public one private.
        params.put("private", activity.isPrivate ? "0" : "1");
        Log.e("", "Params: " + params.toString());
        return params;
    }
}
