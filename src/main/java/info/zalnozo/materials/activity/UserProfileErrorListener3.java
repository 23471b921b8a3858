package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

/**
 * On a failed profile request, the body held by the response captured at construction is parsed as
 * posts for position.
 */
class UserProfileErrorListener3 implements c.a.a.r.a_2 {
    final UserProfileClick userProfileClick;
    final c.a.a.b_2.a_2 networkResponse;
    final int position;

    UserProfileErrorListener3(UserProfileClick userProfileClick,
                              c.a.a.b_2.a_2 networkResponse, int position) {
        this.userProfileClick = userProfileClick;
        this.networkResponse = networkResponse;
        this.position = position;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m req = error.a;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + req);
        // Without a captured response there is nothing to parse, so the empty view is shown
        // instead.
        if (networkResponse != null) {
            try {
                String responseBody = new String(networkResponse.a,
                        "UTF-8");
                userProfileClick.parsePostsResponse(responseBody, position);

            } catch (Exception e) {
                // Decoding or parsing failures are only printed. The view is left as it was.
                e.printStackTrace();
            }
        } else {
            userProfileClick.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
