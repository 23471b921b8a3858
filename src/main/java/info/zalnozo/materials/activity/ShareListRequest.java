/*
 * Request from the drawer activity that uploads the session's share app list, authorized with the
 * session's API key.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class ShareListRequest extends com.android.volley.toolbox.StringRequest {
    final BaseDrawerActivity activity;

    ShareListRequest(BaseDrawerActivity baseDrawerActivity, int post, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener responseErrorListener) {
        super(post, url, responseListener, responseErrorListener);
        this.activity = baseDrawerActivity;
    }

    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        // The key is read from userSession each time headers are built.
        params.put("Authorization", activity.userSession.getApiKey());
        return params;
    }

    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        // The whole list goes as its toString text in a single share_list parameter.
        params.put("share_list", activity.userSession.getShareAppListUpload().toString());
        Log.e("PostShareList", "Params: " + params.toString());
        return params;
    }
}
