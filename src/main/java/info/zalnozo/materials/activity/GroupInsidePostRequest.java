package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a post of the group feed to /post_report. The number it gets from the context menu is
 * the post id (GroupInsideItemClickListener and its neighbours pass the id), sent as text.
 */
class GroupInsidePostRequest extends com.android.volley.toolbox.StringRequest {
    final GroupInsideActivity activity;
    final int postId;

    GroupInsidePostRequest(GroupInsideActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, int postId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("post_id", String.valueOf(postId));
        Log.e(GroupInsideActivity.TAG, "Params: " + params.toString());
        return params;
    }
}
