package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.utils.SessionManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Profile request for one user, authorized with the session's API key.
 */
class UserProfileSmallRequest extends c.a.a.a.m {

    final UserProfileSmallActivity activity;

    UserProfileSmallRequest(UserProfileSmallActivity activity, int method, String url, c.a.a.r.b_2 listener, c.a.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> headers = new HashMap<String, String>();
        // The key is read from a new SessionManager on each call.
        headers.put("Authorization", new SessionManager(activity.getApplicationContext()).getApiKey());
        return headers;
    }


    @Override
    protected Map<String, String> g() {

        Map<String, String> params = new HashMap<String, String>();
        // Read from the activity when params are built, so a userId set after construction is the
        // one sent.
        params.put("user_id", activity.userId);

        Log.e("params", params.toString());
        return params;
    }
}
