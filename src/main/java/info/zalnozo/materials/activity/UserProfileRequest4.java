/*
 * Privacy-toggle request that authorizes with the session API key and sends the state the profile
 * should switch to.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class UserProfileRequest4 extends com.android.volley.toolbox.StringRequest {
    final UserProfileActivity activity;

    UserProfileRequest4(UserProfileActivity userProfileActivity, int post, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener responseErrorListener) {
        super(post, url, responseListener, responseErrorListener);
        this.activity = userProfileActivity;
    }

    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap();
        // The key is read from userSession2 each time headers are built.
        params.put("Authorization", activity.userSession2.getApiKey());
        return params;
    }

    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        // Sends the target state, not the current one: isPrivate true sends "0" and false sends
        // "1", read when Volley builds the body.
        params.put("private", this.activity.isPrivate.booleanValue() ? "0" : "1");
        Log.e("", "Params: " + params.toString());
        return params;
    }
}
