/*
 * Volley string request for ChatAdapter that adds an Authorization header from AppPreferences and
 * posts the delete list as one form field.
 */
package info.zalnozo.materials.adapter;

import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Request carrying the ids of deleted messages. deleteList is held, not copied, so it is read when
 * getParams() runs.
 */
class DeleteSeenRequest extends com.android.volley.toolbox.StringRequest {
    final ChatAdapter outer;
    final ArrayList deleteList;
    final AppPreferences session;

    DeleteSeenRequest(ChatAdapter chatAdapter, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, ArrayList arrayList, AppPreferences session) {
        super(method, url, listener, errorListener);
        this.outer = chatAdapter;
        this.deleteList = arrayList;
        this.session = session;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap();
        // The header value is the stored API key as it is, with no scheme prefix added here.
        headers.put("Authorization", session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        // The list goes out as ArrayList.toString(), so ids 4 and 9 become the single value "[4,
        // 9]" rather than separate fields.
        params.put("delete_list", deleteList.toString());
        Log.e("PostSeenList", "Params: " + params.toString());
        return params;
    }
}
