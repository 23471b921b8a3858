/*
 * Error callback for a profile posts request. It logs the failure, then replays the cache entry
 * given at construction through UserProfileClick.parsePostsResponse with the stored position. When
 * there is no cache entry, it makes the click handler's empty view visible instead.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

class UserProfileErrorListener3 implements com.android.volley.Response.ErrorListener {
    final UserProfileClick userProfileClick;
    final com.android.volley.Cache.Entry networkResponse;
    final int position;

    UserProfileErrorListener3(UserProfileClick userProfileClick,
                              com.android.volley.Cache.Entry networkResponse, int position) {
        this.userProfileClick = userProfileClick;
        this.networkResponse = networkResponse;
        this.position = position;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse req = error.networkResponse;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + req);
        if (networkResponse != null) {
            try {
                String responseBody = new String(networkResponse.data,
                        "UTF-8");
                userProfileClick.parsePostsResponse(responseBody, position);

            } catch (Exception e) {
                // Decoding or parsing failures are only printed; the empty view is not shown in
                // that case.
                e.printStackTrace();
            }
        } else {
            userProfileClick.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
