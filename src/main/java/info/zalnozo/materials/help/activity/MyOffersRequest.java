package info.zalnozo.materials.help.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * POST-style form request for one page of offers. The page number is fixed at construction.
 */
class MyOffersRequest extends c.a.a.a.m {
    final MyOffersActivity activity;
    final int page;

    MyOffersRequest(MyOffersActivity activity, int method, String url, c.a.a.r.b_2 listener, c.a.a.r.a_2 errorListener, int page) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public Map<String, String> e() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        try {
            params.put("keyword", activity.searchView.getQuery().toString());
        } catch (Exception e) {
            params.put("keyword", "");
        }
        // Example: page 3 is sent as "3".
        params.put("page", String.valueOf(page));
        Log.e("params", params.toString());
        return params;
    }
}
