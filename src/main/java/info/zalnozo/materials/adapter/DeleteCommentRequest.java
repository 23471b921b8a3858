/*
 * Volley string request that deletes one comment: the Authorization header carries the API key
 * from AppPreferences, and the comment id is sent as the comment_id form parameter.
 */
package info.zalnozo.materials.adapter;

import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class DeleteCommentRequest extends com.android.volley.toolbox.StringRequest {
    final CommentsAdapter adapter;
    final String commentId;

    DeleteCommentRequest(CommentsAdapter adapter, int method, String url, com.android.volley.Response.Listener<String> stringResponse, com.android.volley.Response.ErrorListener errorListener, String commentId) {
        super(method, url, stringResponse, errorListener);
        this.adapter = adapter;
        this.commentId = commentId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Preferences are read through the adapter's context each time headers are built.
        headers.put("Authorization", new AppPreferences(this.adapter.context).getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Volley sends these params as the form-encoded body for POST and PUT requests.
        params.put("comment_id", commentId);
        Log.e("Delete Comment", "Params: " + params.toString());
        return params;
    }
}
