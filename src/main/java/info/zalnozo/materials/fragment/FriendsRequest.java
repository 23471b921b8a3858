package info.zalnozo.materials.fragment;

import android.util.Log;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

class FriendsRequest extends c.a.a.a.m
{
    final FriendsFragment fragment;

    FriendsRequest(FriendsFragment fragment, int method, String url, c.a.a.r.b_2 listener, c.a.a.r.a_2 errorListener)
    {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> e()
    {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", this.fragment.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> g()
    {
        AbstractMap<String, String> params = new HashMap<>();
        Log.e("params" ,params.toString());
        return params;
    }
}
