/*
 * A Volley string request that sends an image value and the activity's placeId as form parameters,
 * with an Authorization header taken from the activity's session. Headers and parameters are both
 * built when Volley prepares the request, not when it is constructed.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class GroupInsideRequest2 extends StringRequest {

    final GroupInsideActivity activity;
    final String image;

    GroupInsideRequest2(GroupInsideActivity activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String image) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.image = image;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on each call, so a changed API key in the session is picked up when
        // the request is sent.
        HashMap<String, String> headers = new HashMap<>();
        // The token is sent exactly as getApiKey returns it, with no scheme prefix added.
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        // placeId is read from the activity when the body is built, not at construction, so its
        // value at send time is what goes out.
        Map<String, String> params = new HashMap<>();
        params.put("image", image);
        params.put("place_id", activity.placeId);
        // The logged params include the full image value, under an empty log tag.
        Log.e("", "Params: " + params.toString());
        return params;
    }
}
