package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the user's share list, sending the session API key as Authorization.
 */
class ShareListRequest extends c.a.a.a.m {
    final BaseDrawerActivity activity;

    ShareListRequest(BaseDrawerActivity baseDrawerActivity, int post, String url, c.a.a.r.b_2 responseListener, c.a.a.r.a_2 responseErrorListener) {
        super(post, url, responseListener, responseErrorListener);
        this.activity = baseDrawerActivity;
    }

    public Map<String, String> e() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", activity.userSession.getApiKey());
        return params;
    }

    protected Map<String, String> g() {
        Map<String, String> params = new HashMap();
        // The share list is turned into a string when this map is built, not when the request is
        // created.
        params.put("share_list", activity.userSession.getShareAppListUpload().toString());
        Log.e("PostShareList", "Params: " + params.toString());
        return params;
    }
}
