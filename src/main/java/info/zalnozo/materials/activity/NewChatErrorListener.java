/*
 * Handles a failed user list request for NewChatActivity. It logs the error, and if a body for the
 * URL was cached when the request was built, decodes it as UTF-8 and passes it to parseUsers. With
 * no cached body nothing on screen changes.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class NewChatErrorListener implements com.android.volley.Response.ErrorListener {
    final NewChatActivity activity;
    final com.android.volley.Cache.Entry response;

    NewChatErrorListener(NewChatActivity newChatActivity, com.android.volley.Cache.Entry cacheEntry) {
        activity = newChatActivity;
        response = cacheEntry;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e(activity.tag, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        if (response != null) {
            try {
                activity.parseUsers(new String(response.data, "UTF-8"));
            } catch (Exception e) {
                // A parse failure is only printed, and the list keeps what it had.
                e.printStackTrace();
            }
        }
    }
}
