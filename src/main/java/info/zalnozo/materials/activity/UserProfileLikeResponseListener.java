/*
 * Volley listener for a like request on a user's profile posts. A reply with error false sets the
 * liked flag of the post at the stored position from "liked". An error reply is logged with its
 * message, and bad JSON is logged too.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class UserProfileLikeResponseListener implements com.android.volley.Response.Listener<String> {

    final UserProfileClick activity;
    final int position;

    UserProfileLikeResponseListener(UserProfileClick activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {
        Log.e(UserProfileClick.TAG, "response: " + response);
        try {
            JSONObject obj = new JSONObject(response);
            boolean status = obj.getBoolean("error");

            if (!status) {
                activity.posts.get(position).setLiked(obj.getBoolean("liked"));
            } else {
                // If "message" is absent, the whole raw response is logged in its place.
                String errorMessage = obj.optString("message", response);
                Log.e(UserProfileClick.TAG, "error: true  " + errorMessage);
            }

        } catch (JSONException e1) {

            Log.e(UserProfileClick.TAG, "json parsing error: " + e1.getMessage());
        }
    }
}
