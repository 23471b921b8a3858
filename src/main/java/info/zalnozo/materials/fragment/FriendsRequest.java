/*
 * Volley string request for FriendsFragment. It sends the session's API key in the Authorization
 * header, plus an empty parameter map that is logged. The key is read from the fragment's session
 * each time headers are built, so onCreateView must have set session before the request runs.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

class FriendsRequest extends com.android.volley.toolbox.StringRequest
{
    final FriendsFragment fragment;

    FriendsRequest(FriendsFragment fragment, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener)
    {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders()
    {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", this.fragment.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams()
    {
        AbstractMap<String, String> params = new HashMap<>();
        Log.e("params" ,params.toString());
        return params;
    }
}
