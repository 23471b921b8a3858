/*
 * Handles the response to a privacy toggle. When "error" is false, it flips the activity's
 * isPrivate flag and sets btnPrivate's label to match the new state, so that true shows "private"
 * and false shows "public".
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class PrivacyToggleListener implements Response.Listener<String> {

    final PeopleExploreActivityNew activity;

    PrivacyToggleListener(PeopleExploreActivityNew pean) {
        activity = pean;
    }

    @Override
    public void onResponse(String response) {
        Log.e("demo", "response: " + response.toString());
        try {
            JSONObject obj = new JSONObject(response);
            // A missing "error" key throws JSONException, which is only logged, so the flag and
            // label stay unchanged.
            boolean error = obj.getBoolean("error");
            // Check for error node in json
            if (!error){
                // The new state is worked out by inverting the local flag, not read from the
                // response, so the two stay in step only if each successful response matches one
                // toggle.
                if(activity.isPrivate){
                    activity.btnPrivate.setText("public");
                    activity.isPrivate = false;
                }else{
                    activity.btnPrivate.setText("private");
                    activity.isPrivate = true;
                }
            }
        } catch (JSONException e) {
            Log.e("demo", "json parsing error: "+e.getMessage());
        }
    }
}
