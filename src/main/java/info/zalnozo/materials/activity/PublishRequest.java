package info.zalnozo.materials.activity;

import java.util.HashMap;
import java.util.Map;

class PublishRequest extends c.a.a.a.m {
    final PublishActivity activity;

    PublishRequest(PublishActivity activity, int method, String url, c.a.a.r.b_2<String> listener, c.a.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Sends the session API key as the raw Authorization value.
     */
    @Override
    public Map<String, String> e() {

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    /**
     * The request carries no body parameters.
     */
    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<String, String>();
        return params;
    }
}
