/*
 * Handles the server reply to a quote request from AskForQuoteActivity. The body is parsed as
 * JSON. When its "error" field is false, a short success toast shows and MyRequestActivity is
 * started. When "error" is true, nothing visible happens, and an unparseable body is only logged.
 */
package info.zalnozo.materials.materials.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import info.zalnozo.materials.help.activity.MyRequestActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <code>Response.Listener</code> for AskForQuoteActivity
 */
class AskForQuoteResponseListener implements Response.Listener<String> {

    final AskForQuoteActivity activity;

    AskForQuoteResponseListener(AskForQuoteActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("Reuest Help", "response: " + response);

        try {
            JSONObject jObj = new JSONObject(response);
            // getBoolean throws JSONException when "error" is missing or not a boolean, which
            // lands in the catch below.
            boolean error = jObj.getBoolean("error");

            // Check for error node in json
            if (!error) {

                Toast.makeText(activity.getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, MyRequestActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

            }
        } catch (JSONException e) {
            // JSON error
            Log.e("Reuest Help", "json parsing error: " + e.getMessage());

        }
    }
}
