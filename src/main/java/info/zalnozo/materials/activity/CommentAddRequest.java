/*
 * Builds the Volley request that adds a comment to a post. The API key goes in the Authorization
 * header, and the body carries the post id and the comment text as form fields. Both maps are
 * rebuilt each time Volley asks for them.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class CommentAddRequest extends StringRequest {

    /**
     * The activity's postId is read when Volley builds the body, not when this request is created.
     */
    final CommentsActivity activity;
    final String comment;

    CommentAddRequest(CommentsActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String comment) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        // The key is read through a new AppPreferences on the application context on every header
        // call.
        params.put("Authorization", new AppPreferences(activity.getApplicationContext()).getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        // Posting parameters
        Map<String, String> params = new HashMap<>();
        params.put("post_id", activity.postId);
        params.put("comment", comment);
        // Logs the whole body, including the comment text, under an empty tag.
        Log.e("", "Params: " + params.toString());

        return params;
    }
}
