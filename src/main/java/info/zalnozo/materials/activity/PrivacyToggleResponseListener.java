/*
 * Flips the profile's privacy state once the server accepts a toggle. The button label and
 * isPrivate change together, and nothing changes when the error flag is true or the body is not
 * JSON.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class PrivacyToggleResponseListener implements com.android.volley.Response.Listener<String> {
    final UserProfileActivity activity;

    PrivacyToggleResponseListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response) {
        Log.e("demo", "response: " + response.toString());
        try {
            if (!new JSONObject(response).getBoolean("error")) {
                // The label names the new state: while private, a success sets "public" and
                // isPrivate false, and the reverse otherwise.
                if (activity.isPrivate.booleanValue()) {
                    activity.btnPrivate.setText("public");
                    activity.isPrivate = Boolean.valueOf(false);
                    return;
                }
                activity.btnPrivate.setText("private");
                activity.isPrivate = Boolean.valueOf(true);
            }
        } catch (JSONException e) {
            Log.e("demo", "json parsing error: " + e.getMessage());
        }
    }
}
