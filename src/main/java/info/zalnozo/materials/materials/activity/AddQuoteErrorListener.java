/*
 * Handles a failed Volley request from AddQuoteActivity by logging the message and network
 * response and showing a long toast asking the user to try again.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * <code>Response.ErrorListener</code> for AddQuoteActivity
 */
class AddQuoteErrorListener implements Response.ErrorListener {
    final AddQuoteActivity activity;

    AddQuoteErrorListener(AddQuoteActivity activity){ this.activity = activity; }

    @Override
    public void onErrorResponse(VolleyError error) {
        // This may be null when no response was received; string concatenation then prints "null"
        // instead of throwing.
        NetworkResponse resp = error.networkResponse;
        Log.e("Offer Help", "Volley error: " + error.getMessage() + ", code: " + resp);
        Toast.makeText(activity, "Request could not be sent. Please try again.", Toast.LENGTH_LONG).show();
    }
}
