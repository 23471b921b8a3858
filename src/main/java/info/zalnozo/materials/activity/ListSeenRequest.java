package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Seen list request for one post and one page.
 */
class ListSeenRequest extends c.a.a.a.m {

    final ListSeenActivity activity;

    /**
     * Fixed at construction; the next page needs a new request.
     */
    final int page;

    ListSeenRequest(ListSeenActivity activity, int method, String url, c.a.a.r.b_2 listener, c.a.a.r.a_2 errorListener, int page) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
    }

    @Override
    protected Map<String, String> g() {

        Map<String, String> params = new HashMap<>();
        //The post id value
        params.put("post_id", activity.postId);
        params.put("page", String.valueOf(page));

        Log.e("params", params.toString());
        return params;
    }
}
