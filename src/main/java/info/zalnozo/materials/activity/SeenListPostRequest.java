package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the session's seen list, with the session API key sent as "Authorization".
 */
class SeenListPostRequest extends c.a.a.a.m {
    
    final BaseDrawerActivity activity;
    
    SeenListPostRequest(BaseDrawerActivity activity, int method, String url,
                        c.a.a.r.b_2 listener, c.a.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
    
    /**
     * Passing some request headers
     */
    @Override
    public Map < String, String > e() {
        HashMap < String, String > headers = new HashMap < String, String > ();
        headers.put("Authorization", activity.userSession.getApiKey());
        return headers;
    }
    
    @Override
    protected Map < String, String > g() {
        Map < String, String > params = new HashMap < String, String > ();
        // The whole list goes out as its toString() form in one value, not as separate fields.
        params.put("seen_list", activity.userSession.getSeenList().toString());
        Log.e("PostSeenList", "Params: " + params.toString());
        return params;
    }
}
