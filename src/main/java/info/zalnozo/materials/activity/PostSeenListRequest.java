package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class PostSeenListRequest extends c.a.a.a.m {

    final BaseDrawerSearchActivity activity;

    PostSeenListRequest(BaseDrawerSearchActivity activity, int method, String url, c.a.a.r.b_2 listener, c.a.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> headers = new HashMap<String, String>();
        // Key is read from the session each time headers are built.
        headers.put("Authorization", activity.userSession.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        // The seen list goes as its toString() text, so the server must parse that form.
        params.put("seen_list", activity.userSession.getSeenList().toString());
        Log.e("PostSeenList", "Params: " + params.toString());
        return params;
    }
}
