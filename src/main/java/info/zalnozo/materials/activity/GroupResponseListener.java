/*
 * Volley success callback for a group request that only logs: it writes the raw body and, when the
 * JSON has "error" set to true, the server's "message". A body that is not valid JSON is logged as
 * a parsing error. No state of the activity is touched.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class GroupResponseListener implements com.android.volley.Response.Listener<String> {
    final GroupInsideActivity activity;

    GroupResponseListener(final GroupInsideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String s) {
        Log.e("demo", "response: " + s.toString());
        try {
            final JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getBoolean("error")) {
                Log.e("", jsonObject.getString("message") + "");
            }
        } catch (JSONException ex) {
            Log.e("demo", "json parsing error: " + ex.getMessage());
        }
    }
}
