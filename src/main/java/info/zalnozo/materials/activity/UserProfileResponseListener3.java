/*
 * Handles the reply to a profile image update: when "error" is false it saves the key given at
 * construction as the session's profile image, and otherwise it logs the server message.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class UserProfileResponseListener3 implements com.android.volley.Response.Listener<String> {

    final UserProfileActivity activity;
    final String key;

    UserProfileResponseListener3(UserProfileActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onResponse(String response) {

        Log.e("demo", "response: " + response.toString());

        try {
            // Parsing json object response
            // response will be a json object
            JSONObject jObj = new JSONObject(response);
            boolean error = jObj.getBoolean("error");

            // Only the success branch changes state; in the other branch, a missing "message"
            // makes getString throw, which is logged as a parsing error.
            if (!error) {

                // The stored value is the key passed in, not anything read from the response.
                activity.userSession2.setProfileImage(key);
            } else {
                // Getting the error message
                String errorMsg = jObj.getString("message");
                Log.e("", "" + errorMsg);
            }

        } catch (JSONException e) {

            // JSON error
            Log.e("demo", "json parsing error: " + e.getMessage());
        }
    }
}
