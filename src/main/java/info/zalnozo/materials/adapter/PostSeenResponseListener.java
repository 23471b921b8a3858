/*
 * Volley response listener for ChatAdapter requests. It logs the raw reply, and also the server
 * message when the JSON error flag is true.
 */
package info.zalnozo.materials.adapter;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class PostSeenResponseListener implements com.android.volley.Response.Listener<String> {
    final ChatAdapter outer;

    PostSeenResponseListener(ChatAdapter chatAdapter) {
        this.outer = chatAdapter;
    }

    @Override
    public void onResponse(String response) {
        Log.e("PostSeenList", "response: " + response.toString());
        try {
            JSONObject responses = new JSONObject(response);
            // getBoolean throws JSONException when "error" is missing or not a boolean, which
            // lands in the catch, as does a reply that is not JSON.
            if (responses.getBoolean("error")) {
                Log.e("CommentActivity", responses.getString("message"));
            }
        } catch (JSONException ex) {
            Log.e("demo", "json parsing error: " + ex.getMessage());
        }
    }
}
