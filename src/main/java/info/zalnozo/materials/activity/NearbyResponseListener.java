/*
 * Volley success callback for the nearby feed. With reload equal to 1, it empties the static
 * cachedPosts and posts lists before parsing, so the response replaces them; any other value
 * leaves them untouched. The body is then handed to parsePostsResponse with the same reload value,
 * and the adapter is refreshed in every case.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class NearbyResponseListener implements com.android.volley.Response.Listener<String> {
    final NearbyActivity activity;
    final int reload;

    NearbyResponseListener(final NearbyActivity activity, final int reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void onResponse(final String s) {
        Log.e(NearbyActivity.TAG, "response: " + s);
        if (NearbyActivity.cachedPosts != null && reload == 1 && NearbyActivity.cachedPosts.size() > 0) {
            NearbyActivity.cachedPosts.clear();
            Log.e(NearbyActivity.TAG, "Clear post");
        }
        if (NearbyActivity.posts != null && reload == 1 && NearbyActivity.posts.size() > 0) {
            NearbyActivity.posts.clear();
            Log.e(NearbyActivity.TAG, "Clear before");
        }
       // A null posts list skips parsing, but the adapter below is still notified.
       if (NearbyActivity.posts != null) {
            this.activity.parsePostsResponse(s, reload);
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
