/*
 * Logs the server reply under the activity's TAG and checks that it parses as JSON with a boolean
 * "error" key.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class OfferHelpResponseListener implements com.android.volley.Response.Listener<String> {
    final OfferHelpActivity activity;

    OfferHelpResponseListener(OfferHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(activity.TAG, "response: " + response);
        try {
            // A body that fails to parse or lacks that key is logged as a json parsing error.
            // Neither outcome changes the screen.
            JSONObject obj = new JSONObject(response);
            // the error flag is read but not acted upon
            obj.getBoolean("error");
        } catch (JSONException e) {
            Log.e(activity.TAG, "json parsing error: " + e.getMessage());
        }
    }
}
