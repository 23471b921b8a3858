package info.zalnozo.materials.activity;

import android.util.Log;

import app.core.data.model.User;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * On a failed contacts request, contacts are read from the body of the response captured at
 * construction.
 */
class ContactsErrorListener implements c.a.a.r.a_2 {
    final ContactsActivity activity;
    final c.a.a.b_2.a_2 networkResponse;

    ContactsErrorListener(ContactsActivity activity, c.a.a.b_2.a_2 networkResponse) {
        this.activity = activity;
        this.networkResponse = networkResponse;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m req = error.a;
        Log.e("", "Volley error: " + error.getMessage() + ", code: " + req);
        // With no captured response, nothing happens and the contact list stays unchanged.
        if (networkResponse != null) {
            try {
                String responseBody = new String(networkResponse.a, "UTF-8");
                JSONObject jsonObject = new JSONObject(responseBody);

                boolean hasError = jsonObject.getBoolean("error");
                if (!hasError) {
                    JSONArray array_bookmark = jsonObject.getJSONArray("contacts");
                    // Entries are appended without clearing, so repeated calls add the same
                    // contacts again.
                    for (int i = 0; i < array_bookmark.length(); i++) {

                        JSONObject obj = (JSONObject) array_bookmark.get(i);
                        User entry = new User();
                        // A contact missing user_id, name or image throws. Contacts added before
                        // it stay in the list, and the rest are skipped.
                        entry.c(obj.getString("user_id"));
                        entry.f(obj.getString("name"));
                        entry.d(obj.getString("image"));
                        activity.contacts.add(entry);

                    }
                } else {
                    // Get the error message
                    JSONObject errorReason = jsonObject.getJSONObject("error");
                    String errorMsg = errorReason.getString("message");
                    Log.e("", errorMsg);
                }

            } catch (Exception e) {
                // JSON error
                Log.e("", "json parsing error: " + e.getMessage());
            }

        }
    }
}
