package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

import java.io.UnsupportedEncodingException;

class FollowingErrorListener implements c.a.a.r.a_2 {
    final FollowingActivity activity;
    final c.a.a.b_2.a_2 cachedResponse;
    final int page;

    FollowingErrorListener(FollowingActivity activity, c.a.a.b_2.a_2 cachedResponse, int page) {
        this.activity = activity;
        this.cachedResponse = cachedResponse;
        this.page = page;
    }

    /**
     * On a network failure, the cached entry for the same page is parsed instead. With no cached
     * entry, the empty view is shown.
     */
    @Override
    public void a(c.a.a.w error) {
        // Print error in log for debugging
        c.a.a.m networkResponse = error.a;
        // networkResponse may be null; concatenation then prints "null" rather than throwing.
        Log.e("FollowingActivity", "Volley error newsfd: " + error.getMessage() + ", code: " + networkResponse + "  error:  " + error.toString());
        c.a.a.b_2.a_2 entry = cachedResponse;
        if (entry != null) {

            try {
                String string = new String(entry.a, "UTF-8");
                activity.parseFollowingList(string, page);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
