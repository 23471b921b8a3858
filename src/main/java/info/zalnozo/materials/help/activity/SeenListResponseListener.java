package info.zalnozo.materials.help.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Clears the stored seen list once the server has taken it; on an error reply it is kept.
 */
class SeenListResponseListener implements com.android.volley.Response.Listener<String> {
    final BaseDrawerSearchHelpActivity activity;

    SeenListResponseListener(BaseDrawerSearchHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("PostSeenList", "response: " + response);
        try {
            JSONObject jObj = new JSONObject(response);
            if (!jObj.getBoolean("error")) {
                activity.userSession.setSeenList(new ArrayList<String>());
            } else {
                Log.e("PostSeenList", jObj.getString("message"));
            }
        } catch (JSONException e) {
            Log.e("demo", "json parsing error: " + e.getMessage());
        }
    }
}
