package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of everyone's posts for a verified user: the page, with the session's API key. The
 * popular feed (UserProfileRequest3) sends the page alone.
 */
class UserProfileRequest2 extends StringRequest {

    final UserProfileClick click;
    final int page;

    UserProfileRequest2(UserProfileClick click, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, int page) {
        super(method, url, responseListener, errorListener);
        this.click = click;
        this.page = page;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", click.userSession.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        Log.e("params", params.toString());
        return params;
    }
}
