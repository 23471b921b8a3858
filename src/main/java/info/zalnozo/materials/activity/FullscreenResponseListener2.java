/*
 * Parses a fullscreen-screen response only to log it: a true error flag logs the message, and a
 * false flag does nothing further.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class FullscreenResponseListener2 implements com.android.volley.Response.Listener<String> {
    final FullscreenActivity activity;

    FullscreenResponseListener2(FullscreenActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response) {
        Log.e(FullscreenActivity.TAG, "response: " + response);
        try {
            JSONObject jObj = new JSONObject(response);
            if (jObj.getBoolean("error")) {
                // getString throws if message is missing, and the catch below logs that.
                Log.e(FullscreenActivity.TAG, "error: true  " + jObj.getString("message"));
            }
        } catch (JSONException e) {
            Log.e(FullscreenActivity.TAG, "json parsing error: " + e.getMessage());
        }
    }
}
