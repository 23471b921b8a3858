package info.zalnozo.materials.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * The about-text request of ForceUpdateActivity. It sends no parameters.
 */
class ForceUpdateRequest extends StringRequest {
    final ForceUpdateActivity activity;

    ForceUpdateRequest(ForceUpdateActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
}
