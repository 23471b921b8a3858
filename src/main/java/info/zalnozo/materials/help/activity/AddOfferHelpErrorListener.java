package info.zalnozo.materials.help.activity;

import android.util.Log;

/**
 * Only logs the failure. The activity field is never read, so the screen shows no error.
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
    }
}
