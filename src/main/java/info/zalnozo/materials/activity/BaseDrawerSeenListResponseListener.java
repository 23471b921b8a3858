/*
 * Handles the server's reply after the seen list is posted: on success it resets the session's
 * seen list to an empty list, and on a server error it only logs the message.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class BaseDrawerSeenListResponseListener implements com.android.volley.Response.Listener<String> {
    final BaseDrawerActivity activity;

    BaseDrawerSeenListResponseListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("PostSeenList", "response: " + response.toString());
        try {
            JSONObject jObj = new JSONObject(response);
            // A body that is not JSON or has no error key throws JSONException, which is logged
            // below, and the seen list stays unchanged.
            if (jObj.getBoolean("error")) {
                String msg = jObj.getString("message");
                Log.e("CommentActivity", msg);
            } else {
                activity.userSession.setSeenList(new ArrayList<String>());
            }
        } catch (JSONException e) {
            // JSON error
            Log.e("demo", "json parsing error: " + e.getMessage());
        }
    }
}
