package info.zalnozo.materials.adapter;

import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Request carrying comment_id, with the API key read from AppPreferences on each call rather than
 * stored.
 */
class DeleteCommentRequest extends c.a.a.a.m {
    final CommentsAdapter adapter;
    final String commentId;

    DeleteCommentRequest(CommentsAdapter adapter, int method, String url, c.a.a.r.b_2<String> stringResponse, c.a.a.r.a_2 errorListener, String commentId) {
        super(method, url, stringResponse, errorListener);
        this.adapter = adapter;
        this.commentId = commentId;
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", new AppPreferences(this.adapter.context).getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("comment_id", commentId);
        // Logs the params every time they are built.
        Log.e("Delete Comment", "Params: " + params.toString());
        return params;
    }
}
