/*
 * On a Volley error, logs the message and the raw network response. If a cache entry was captured
 * when the request was built, it decodes the cached bytes as UTF-8 and hands them to
 * CreateGroupActivity.handleUsersResponse.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class VolleyErrorListener3 implements com.android.volley.Response.ErrorListener {
    final CreateGroupActivity activity;
    final com.android.volley.Cache.Entry cacheEntry;

    VolleyErrorListener3(CreateGroupActivity activity1, com.android.volley.Cache.Entry entry){
        activity = activity1;
        cacheEntry = entry;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e(activity.tag, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        // The entry is null when nothing was cached, and then only the log is written.
        if (cacheEntry != null) {
            try {
                String cacheData = new String(cacheEntry.data, "UTF-8");
                CreateGroupActivity.handleUsersResponse(activity, cacheData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
