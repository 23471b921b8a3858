/*
 * After seen posts are reported, clears the session's seen list when the reply's "error" is false,
 * and otherwise logs the server's "message".
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class PostSeenResponseListener implements com.android.volley.Response.Listener<String> {
    final BaseDrawerSearchActivity activity;
    PostSeenResponseListener(BaseDrawerSearchActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResponse(String response) {
        Log.e("PostSeenList", "response: " + response.toString());

        try {
            // Non-JSON input, or a missing "error" or "message" key, ends in the JSONException log
            // below.
            JSONObject jObj = new JSONObject(response);
            // Check for error node in json
            boolean error = jObj.getBoolean("error");
            if (!error) {

                // Clearing only on success leaves the stored ids in place after an error reply or
                // a parse failure.
                activity.userSession.setSeenList(new ArrayList<String>());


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
