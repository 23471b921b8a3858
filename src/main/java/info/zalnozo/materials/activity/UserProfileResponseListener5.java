/*
 * Volley success listener that, on an error-free reply, stores the username given at construction
 * as the session's profile image; an error reply or unparsable JSON is only logged.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response.Listener;

class UserProfileResponseListener5 implements Listener<String> {
    final UserProfileSmallActivity activity;
    final String username;

    UserProfileResponseListener5(UserProfileSmallActivity activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public void onResponse(String response) {
        Log.e("demo", "response: " + response.toString());
        try {

            JSONObject jObj = new JSONObject(response);
            boolean error = jObj.getBoolean("error");
            if (!error) {
                // The stored value is the constructor argument; nothing from the reply is used
                // here.
                activity.userSession.setProfileImage(username);
            } else {
                String errorMsg = jObj.getString("message");
                Log.e("", "" + errorMsg);
            }
        } catch (JSONException e) {

            Log.e("demo", "json parsing error: " + e.getMessage());

        }

    }
}
