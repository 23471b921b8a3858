package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Contact search: /get_contacts with the typed query, and the session key when there is one.
 */
class ContactsSearchRequest extends com.android.volley.toolbox.StringRequest {
    final ContactsActivity activity;
    final String query;

    ContactsSearchRequest(ContactsActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String query) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.query = query;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (activity.userSession.getApiKey() != null) {
            headers.put("Authorization", activity.userSession.getApiKey());
        }
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("query", query);
        Log.e("ContactsActivity", "Params: " + params.toString());
        return params;
    }
}
