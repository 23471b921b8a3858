/*
 * Handles the server's reply to a new help request. It parses the reply as JSON and, when the
 * "error" flag is false, shows a short success toast and opens MyRequestActivity.
 */
package info.zalnozo.materials.help.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class AddRequestHelpResponseListener implements com.android.volley.Response.Listener<String> {
    final AddRequestHelpActivity activity;

    AddRequestHelpResponseListener(AddRequestHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("Reuest Help", "response: " + response);
        try {
            // A body that is not JSON, or that lacks a boolean "error" key, is only logged. A true
            // flag is skipped, so the user gets no message either way.
            JSONObject obj = new JSONObject(response);
            // check for error flag
            if (obj.getBoolean("error") == false) {

                Toast.makeText(activity.getApplicationContext(),"Success", Toast.LENGTH_SHORT).show();


                Intent i = new Intent(activity, MyRequestActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                activity.startActivity(i);

            }
        } catch (JSONException e) {
            Log.e("Reuest Help", "json parsing error: " + e.getMessage());
        }
    }
}
