/*
 * Handles a successful Volley response by logging the raw response, parsing it as JSON and logging
 * the server message when its error flag is true; it does not change the screen.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class PublicResponseListener3 implements com.android.volley.Response.Listener<String> {

    final PublicActivity activity;

    PublicResponseListener3(PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(PublicActivity.TAG, "response: " + response);

        try {
            //Parsing response to json
            JSONObject obj_ = new JSONObject(response);

            // A missing error key throws JSONException, which the catch below logs; optString
            // gives an empty string when message is absent.
            if (obj_.getBoolean("error")) {
                Log.e(PublicActivity.TAG, "error: " + "true  " + obj_.optString("message"));

            }
        } catch (JSONException e) {
            Log.e(PublicActivity.TAG, "json parsing error: " + e.getMessage());
        }
    }
}
