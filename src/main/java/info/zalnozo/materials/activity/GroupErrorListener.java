package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * On a failed group posts request, falls back to what was cached for that URL.
 */
class GroupErrorListener implements c.a.a.r.a_2 {
    final GroupInsideActivity activity;
    final c.a.a.b_2.a_2 response;
    final int position;

    GroupErrorListener(GroupInsideActivity groupInsideActivity, c.a.a.b_2.a_2 cacheEntry, int i) {
        activity = groupInsideActivity;
        // The cache entry is looked up when the request is built. Null means nothing was cached,
        // and the empty view is shown.
        response = cacheEntry;
        position = i;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        if (response != null) {
            try {
                // A decoding or parsing failure is only printed; the empty view is not shown in
                // that case.
                activity.parseGroupPosts(new String(response.a, "UTF-8"), position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.emptyView.setVisibility(0);
        }
    }
}
