/*
 * Volley error callback for the contacts request that falls back on a cached response. It logs the
 * failure. When a cache entry was handed in at construction, it decodes that entry's bytes as
 * UTF-8 JSON and appends each contact to the activity's contacts list as a User. Any decoding or
 * parsing problem is logged, and the rest of the cached data is dropped.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import app.core.data.model.User;

import org.json.JSONArray;
import org.json.JSONObject;

class ContactsErrorListener implements com.android.volley.Response.ErrorListener {
    final ContactsActivity activity;
    /**
     * May be null, in which case the failure is only logged.
     */
    final com.android.volley.Cache.Entry networkResponse;

    ContactsErrorListener(ContactsActivity activity, com.android.volley.Cache.Entry networkResponse) {
        this.activity = activity;
        this.networkResponse = networkResponse;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse req = error.networkResponse;
        Log.e("", "Volley error: " + error.getMessage() + ", code: " + req);
        if (networkResponse != null) {
            try {
                String responseBody = new String(networkResponse.data, "UTF-8");
                JSONObject jsonObject = new JSONObject(responseBody);

                // A missing "error" key throws here, so control goes to the catch and no contacts
                // are added.
                boolean hasError = jsonObject.getBoolean("error");
                if (!hasError) {
                    JSONArray array_bookmark = jsonObject.getJSONArray("contacts");
                    for (int i = 0; i < array_bookmark.length(); i++) {

                        JSONObject obj = (JSONObject) array_bookmark.get(i);
                        User entry = new User();
                        entry.setUserId(obj.getString("user_id"));
                        entry.setName(obj.getString("name"));
                        entry.setImage(obj.getString("image"));
                        // This only appends: the list isn't cleared first, and no adapter is told
                        // of the change here.
                        activity.contacts.add(entry);

                    }
                } else {
                    // Get the error message
                    String errorMsg = jsonObject.optString("message", responseBody);
                    Log.e("", errorMsg);
                }

            } catch (Exception e) {
                // JSON error
                Log.e("", "json parsing error: " + e.getMessage());
            }

        }
    }
}
