package info.zalnozo.materials.help.activity;

import android.util.Log;
import android.widget.Toast;

class AddRequestHelpErrorListener implements com.android.volley.Response.ErrorListener {
    final AddRequestHelpActivity activity;

    AddRequestHelpErrorListener(AddRequestHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        // The failure is logged and the user is told that the request was not sent.
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;

        Log.e("Reuest Help", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        Toast.makeText(activity, "Request could not be sent. Please try again.", Toast.LENGTH_LONG).show();
    }
}
