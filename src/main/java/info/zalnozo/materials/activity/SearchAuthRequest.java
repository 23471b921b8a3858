package info.zalnozo.materials.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends only the Authorization entry from urlConfig.
 */
class SearchAuthRequest extends c.a.a.a.m {

    final SearchActivity activity;

    SearchAuthRequest(SearchActivity activity, int method, String url, c.a.a.r.b_2<String> listener, c.a.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Authorization", activity.urlConfig.getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> g() {


        // Nothing is added, so the map is returned empty.
        Map<String, String> params = new HashMap<String, String>();

        return params;
    }
}
