/*
 * Success callback for the request that marks a group as opened. It logs the raw response and
 * parses it only so that malformed JSON gets logged. Nothing in the reply changes the screen or
 * any state.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class GroupOpenedListener implements com.android.volley.Response.Listener<String> {
    final GroupInsideActivity activity;

    GroupOpenedListener(GroupInsideActivity act) {
        this.activity = act;
    }

    @Override
    public void onResponse(String response) {
        Log.e(GroupInsideActivity.TAG, "OpenedGroup: " + response);
        try {
            // Only checks that the response is valid JSON
            new JSONObject(response);
        } catch (JSONException e) {
            Log.e(GroupInsideActivity.TAG, "json parsing error: " + e.getMessage());
        }
    }
}
