/*
 * Handles the reply to a follow request by checking the JSON "error" flag. On success it only
 * reads "follow", and on error it logs the server message, using an empty string if "message" is
 * absent.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class FollowResponseListener implements com.android.volley.Response.Listener<String> {

    final FollowingActivity activity;

    FollowResponseListener(FollowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        Log.e(FollowingActivity.TAG, "response: " + response);

        try {
            // Parsing json object response
            // response will be a json object
            JSONObject jObj = new JSONObject(response);
            boolean error = jObj.getBoolean("error");

            if (!error) {

                // The value is discarded, but reading it throws JSONException when "follow" is
                // missing or not a boolean, which lands in the catch below.
                jObj.getBoolean("follow");

            } else {
                // Getting the error message
                Log.e(FollowingActivity.TAG, "error: true  " + jObj.optString("message"));

            }

        } catch (JSONException e) {
            // JSON error
            Log.e(FollowingActivity.TAG, "json parsing error: " + e.getMessage());
        }
    }
}
