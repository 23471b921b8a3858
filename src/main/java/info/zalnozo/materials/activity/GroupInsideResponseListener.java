/*
 * Volley success listener that passes the response body, together with the position captured at
 * construction, to GroupInsideActivity.parseGroupPosts.
 */
package info.zalnozo.materials.activity;

import com.android.volley.Response;

class GroupInsideResponseListener implements Response.Listener<String> {
    final GroupInsideActivity activity;
    final int position;

    GroupInsideResponseListener(GroupInsideActivity groupInsideActivity, int i) {
        this.activity = groupInsideActivity;
        this.position = i;
    }

    @Override
    public void onResponse(String str) {
        this.activity.parseGroupPosts(str, this.position);
    }
}
