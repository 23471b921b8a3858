/*
 * Builds the Volley request that uploads an image passed in as a string. The image is sent as the
 * single form field image, with the activity's stored API key as the Authorization header.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ImageUploadRequest extends StringRequest {

    final UserProfileActivity activity;
    final String image;

    ImageUploadRequest(UserProfileActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String image) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.image = image;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        // Reads the activity's userSession2, which must be set before Volley asks for headers.
        params.put("Authorization", activity.userSession2.getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        // Posting parameters
        Map<String, String> params = new HashMap<>();
        params.put("image", image);
        // Logs the whole body, including the full image string.
        Log.e("", "Params: " + params.toString());

        return params;
    }
}
