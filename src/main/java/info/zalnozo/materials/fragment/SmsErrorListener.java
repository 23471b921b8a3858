/*
 * Volley error handler held by the login dialog; it writes the error message and the network
 * response to the log and takes no other action.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

class SmsErrorListener implements com.android.volley.Response.ErrorListener {
    final LoginDialogFragment loginDialog;

    SmsErrorListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;

        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
