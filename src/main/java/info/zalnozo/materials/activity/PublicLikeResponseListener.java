/*
 * Volley listener for a like request on the public feed. On a reply with error false, it sets the
 * liked state of the post at the stored position from the server's "liked" value. Otherwise it
 * logs the server's message.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class PublicLikeResponseListener implements com.android.volley.Response.Listener<String> {

    final PublicActivity activity;
    /**
     * Index into activity.posts captured when the request was made; the reply is applied to
     * whatever post sits at that index when it arrives.
     */
    final int position;

    PublicLikeResponseListener(PublicActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {
        Log.e(PublicActivity.TAG, "response: " + response);
        try {
            JSONObject obj = new JSONObject(response);
            boolean status = obj.getBoolean("error");

            if (!status) {
                activity.posts.get(position).setLiked(obj.getBoolean("liked"));
            } else {
                // optString does not throw when "message" is absent, so an error reply without a
                // message is still logged.
                String errorMessage = obj.optString("message");
                Log.e(PublicActivity.TAG, "error: true  " + errorMessage);
            }

        } catch (JSONException e1) {

            Log.e(PublicActivity.TAG, "json parsing error: " + e1.getMessage());
        }
    }
}
