package info.zalnozo.materials.help.activity;

import android.util.Log;

class AddRequestHelpErrorListener implements com.android.volley.Response.ErrorListener {
    final AddRequestHelpActivity activity;

    AddRequestHelpErrorListener(AddRequestHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        // The failure is only logged, and nothing on the screen changes.
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;

        Log.e("Reuest Help", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
