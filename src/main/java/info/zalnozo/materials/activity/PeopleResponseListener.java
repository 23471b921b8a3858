/*
 * Parses the people response into User objects and appends them to activity.people.
 * activity.adapter is then refreshed whatever the outcome.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import app.core.data.model.User;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the people list from /get_all_people: users[]{user_id, name, image}. A user missing one of
 * these keys ends the loop; those parsed before it stay listed.
 */
class PeopleResponseListener implements com.android.volley.Response.Listener<String> {
    final PeopleActivity activity;

    PeopleResponseListener(PeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("PeopleActivity", "response: " + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // When error is true, the list is left as it was and only the server's message is
            // logged.
            if (!jsonObject.getBoolean("error")) {
                JSONArray users = jsonObject.getJSONArray("users");
                // Users are appended, so rows already in activity.people stay; any clearing has to
                // happen before the request is sent.
                for (int i = 0; i < users.length(); i++) {
                    JSONObject obj = users.getJSONObject(i);
                    User user = new User();
                    user.setUserId(obj.getString("user_id"));
                    user.setName(obj.getString("name"));
                    user.setImage(obj.getString("image"));
                    activity.people.add(user);
                }
            } else {
                Log.e("PeopleActivity", "error: " + jsonObject.optString("message"));
            }
        } catch (Exception e) {
            Log.e("PeopleActivity", "json parsing error: " + e.getMessage());
        }
        // This runs after the try block, so the list redraws on success, on a server error and on
        // a parse failure alike. It shows whatever was added before any failure.
        activity.adapter.notifyDataSetChanged();
    }
}
