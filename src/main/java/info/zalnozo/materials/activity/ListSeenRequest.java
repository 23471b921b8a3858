/*
 * Builds a Volley string request that posts a post id and a page number. The page is fixed when
 * the request is built, while the post id is read from the activity when Volley builds the body.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class ListSeenRequest extends com.android.volley.toolbox.StringRequest {

    final ListSeenActivity activity;

    /**
     * Page number captured per request, so each paged request keeps its own value.
     */
    final int page;

    ListSeenRequest(ListSeenActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        //The post id value
        params.put("post_id", activity.postId);
        params.put("page", String.valueOf(page));

        Log.e("params", params.toString());
        return params;
    }
}
