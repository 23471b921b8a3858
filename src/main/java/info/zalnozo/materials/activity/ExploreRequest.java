package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class ExploreRequest extends c.a.a.a.m {

    final ExploreActivityNew activity;

    /**
     * Explore feed request; the private flag follows the activity's grid mode.
     */
    ExploreRequest(ExploreActivityNew activity, int method, String url, c.a.a.r.b_2 listener, c.a.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", activity.prefs.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<String, String>();
        //check if its public or private
        String isPrivate = activity.showGrid ? "0" : "1";
        params.put("private", isPrivate);
        Log.e("", "Params: " + params.toString());
        return params;
    }
}
