package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

import app.core.data.model.User;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the contact list from /get_contacts: contacts[]{user_id, name, image}. The list was
 * cleared when the search started, so these results replace the old ones.
 */
class ContactsResponseListener implements com.android.volley.Response.Listener<String> {
    final ContactsActivity activity;

    ContactsResponseListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("ContactsActivity", "response: " + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.getBoolean("error")) {
                JSONArray array = jsonObject.getJSONArray("contacts");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    User entry = new User();
                    entry.setUserId(obj.getString("user_id"));
                    entry.setName(obj.getString("name"));
                    entry.setImage(obj.getString("image"));
                    activity.contacts.add(entry);
                }
            } else {
                Log.e("ContactsActivity", "error: " + jsonObject.optString("message"));
            }
        } catch (Exception e) {
            Log.e("ContactsActivity", "json parsing error: " + e.getMessage());
        }
        activity.empty.setVisibility(activity.contacts.isEmpty() ? View.VISIBLE : View.GONE);
        activity.adapter.notifyDataSetChanged();
    }
}
