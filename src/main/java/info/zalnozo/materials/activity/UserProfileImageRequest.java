package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import c.a.a.a.m;
import c.a.a.r.a_2;
import c.a.a.r.b_2;

/**
 * Request sending imagePath under the "image" key, authorised with the user session's API key.
 */
class UserProfileImageRequest extends m {
    final UserProfileSmallActivity activity;
    final String imagePath;

    UserProfileImageRequest(UserProfileSmallActivity activity, int method, String url, b_2<String> response, a_2 error, String imagePath) {
        super(method, url, response, error);
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", activity.userSession.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<String, String>();
        // The map is rebuilt on each g() call. A null path is stored as a null value.
        params.put("image", imagePath);
        Log.e("", "Params: " + params.toString());
        return params;
    }
}
