package info.zalnozo.materials.fragment;

import android.util.Log;
import android.view.View;

class CategVideoCacheErrorListener implements c.a.a.r.a_2 {
    final CategVideoFragment fragment;
    final c.a.a.b_2.a_2 callback;

    /**
     * callback may be null. It decides between replaying its bytes and showing the empty view.
     */
    CategVideoCacheErrorListener(CategVideoFragment fragment, c.a.a.b_2.a_2 callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);

        // Fall back to the cached response when the request fails
        if (callback != null) {
            try {
                // The bytes are decoded as UTF-8. A decoding or parsing failure is only printed.
                String responseBody = new String(callback.a, "UTF-8");
                fragment.parsePosts(responseBody);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
