/*
 * Success callback for a seen-list request. It logs the response. If the JSON "error" flag is
 * false, it stores a list in the session as the seen list; otherwise it logs the server's message.
 * Malformed JSON is logged and ignored.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class SeenListResponseListener implements com.android.volley.Response.Listener<String> {
    final BaseDrawerActivity_subTitle activity;

    SeenListResponseListener(BaseDrawerActivity_subTitle baseDrawerActivity) {
        this.activity = baseDrawerActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("PostSeenList", "response: " + response.toString());
        try {
            JSONObject jObj = new JSONObject(response);
            // Check for error node in json
            if (!jObj.getBoolean("error")) {
                // Nothing from the response is read into this list, so a successful reply leaves
                // the session's seen list empty.
                ArrayList<String> seenEntriesList = new ArrayList<String>();
                activity.userSession.setSeenList(seenEntriesList);
            } else {
                // Get the error message
                String errorMsg = jObj.getString("message");
                Log.e("CommentActivity", errorMsg);
            }
        } catch (JSONException e) {
            // JSON error
            Log.e("demo", "json parsing error: " + e.getMessage());
        }
    }
}
