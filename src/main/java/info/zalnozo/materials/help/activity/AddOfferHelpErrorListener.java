package info.zalnozo.materials.help.activity;

import android.util.Log;
import android.widget.Toast;

/**
 * The failure is logged and the user is told that the request was not sent.
 */
class AddOfferHelpErrorListener implements com.android.volley.Response.ErrorListener {
    final AddOfferHelpActivity activity;

    AddOfferHelpErrorListener(AddOfferHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse errorResponse = error.networkResponse;
        Log.e("Offer Help", "Volley error: " + error.getMessage() + ", code: " + errorResponse);
        Toast.makeText(activity, "Request could not be sent. Please try again.", Toast.LENGTH_LONG).show();
    }
}
