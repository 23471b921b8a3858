/*
 * Parses the server's reply to a privacy request from the explore screen and, only when "error" is
 * false, flips the activity's showGrid flag and the matching button label.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class ExplorePrivacyResponseListener implements com.android.volley.Response.Listener<String> {
    final ExploreActivityNew activity;
    ExplorePrivacyResponseListener(ExploreActivityNew activity){
        this.activity=activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("demo", "response: " + response.toString());

        try {
            JSONObject jObj = new JSONObject(response);
            // Invalid JSON or a missing "error" key throws JSONException, which is logged below,
            // so nothing toggles.
            boolean error = jObj.getBoolean("error");

            // Check for error node in json
            if (!error) {
                // The flag and the label move together: true gives the label "public" and sets
                // false, false gives "private" and sets true.
                if (activity.showGrid) {
                    activity.btnPrivate.setText("public");
                    activity.showGrid = false;
                } else {
                    activity.btnPrivate.setText("private");
                    activity.showGrid = true;
                }
            }
        } catch (JSONException e) {
            // JSON error
            Log.e("demo", "json parsing error: " + e.getMessage());

        }

    }
}
