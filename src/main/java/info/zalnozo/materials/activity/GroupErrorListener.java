/*
 * Handles a failed group posts request. If a body for that URL was cached when the request was
 * built, it parses that body as the given page. Otherwise it shows the empty view.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class GroupErrorListener implements com.android.volley.Response.ErrorListener {
    final GroupInsideActivity activity;
    final com.android.volley.Cache.Entry response;
    final int position;

    GroupErrorListener(GroupInsideActivity groupInsideActivity, com.android.volley.Cache.Entry cacheEntry, int i) {
        activity = groupInsideActivity;
        response = cacheEntry;
        position = i;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        if (response != null) {
            try {
                // If decoding or parsing throws, the error is only printed, and the empty view
                // stays as it was.
                activity.parseGroupPosts(new String(response.data, "UTF-8"), position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 0 is View.VISIBLE.
            activity.emptyView.setVisibility(0);
        }
    }
}
