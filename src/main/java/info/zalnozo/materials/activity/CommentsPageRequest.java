/*
 * Comments request whose form parameters are the activity's postId and the page number fixed at
 * construction.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class CommentsPageRequest extends com.android.volley.toolbox.StringRequest {
    final CommentsActivity activity;
    final int page;

    /**
     * post is the HTTP method handed to Volley; p is kept for getParams.
     */
    CommentsPageRequest(CommentsActivity commentsActivity, int post, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener responseErrorListener, int p) {
        super(post, url, responseListener, responseErrorListener);
        this.activity = commentsActivity;
        this.page = p;
    }

    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("post_id", this.activity.postId);
        // The page is sent as a decimal string, so page 3 becomes "3".
        params.put("page", String.valueOf(this.page));
        Log.e("params", params.toString());
        return params;
    }
}
