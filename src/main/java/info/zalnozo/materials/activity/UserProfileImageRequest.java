/*
 * Volley string request for UserProfileSmallActivity that sends one image form parameter holding
 * the path given at construction, with the user session's API key as its Authorization header.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

class UserProfileImageRequest extends StringRequest {
    final UserProfileSmallActivity activity;
    final String imagePath;

    UserProfileImageRequest(UserProfileSmallActivity activity, int method, String url, Listener<String> response, ErrorListener error, String imagePath) {
        super(method, url, response, error);
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The key is read from userSession each time Volley asks for headers, so a key changed
        // after construction is still the one sent.
        headers.put("Authorization", activity.userSession.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // The map is rebuilt on each getParams() call. A null path is stored as a null value.
        params.put("image", imagePath);
        Log.e("", "Params: " + params.toString());
        return params;
    }
}
