/*
 * Volley string request for the people search. It sends no extra headers and one form parameter,
 * keyword, read from the activity's SearchView when Volley builds the body. If reading it throws,
 * for example while searchView is still null, the keyword is sent empty.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class PeopleSearchRequest extends com.android.volley.toolbox.StringRequest {
    final PeopleActivity activity;

    PeopleSearchRequest(final PeopleActivity activity, final int n, final String s,
                        final com.android.volley.Response.Listener listener, final com.android.volley.Response.ErrorListener errorListener) {
        super(n, s, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<String, String>();
    }

    @Override
    protected Map<String, String> getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        try {
            hashMap.put("keyword", activity.searchView.getQuery().toString());
        } catch (Exception obj) {
            hashMap.put("keyword", "");
        }
        // Logs the parameters on each body build.
        Log.e("params", hashMap.toString());
        return hashMap;
    }
}
