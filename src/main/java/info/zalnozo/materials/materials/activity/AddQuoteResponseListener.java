/*
 * Handles the server reply to a quote sent from AddQuoteActivity. The body is parsed as JSON. When
 * its "error" field is false, a short success toast shows and MyOffersActivity is started. When
 * "error" is true, nothing visible happens.
 */
package info.zalnozo.materials.materials.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import info.zalnozo.materials.help.activity.MyOffersActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  <code>Response.Listener</code> for AddQuoteActivity
 */
class AddQuoteResponseListener implements Response.Listener<String> {
    final AddQuoteActivity activity;

    AddQuoteResponseListener(AddQuoteActivity activity){ this.activity = activity; }

    @Override
    public void onResponse(String response) {
        Log.e("Offer Help", "response: " + response);

        try {
            JSONObject jObj = new JSONObject(response);
            // getBoolean throws JSONException if "error" is missing or not a boolean; that case
            // and a body that isn't JSON end in the log below.
            boolean error = jObj.getBoolean("error");

            // Check for error node in json
            if (!error) {

                Toast.makeText(activity.getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, MyOffersActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

            }
        } catch (JSONException e) {
            // JSON error
            Log.e("Offer Help", "json parsing error: " + e.getMessage());

        }
    }
}
