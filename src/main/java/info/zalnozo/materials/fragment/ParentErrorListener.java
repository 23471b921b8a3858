/*
 * Volley error handler held by the login dialog. It logs the error message and the network
 * response, which prints as null when absent, and leaves the dialog untouched.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

class ParentErrorListener implements com.android.volley.Response.ErrorListener {
    final LoginDialogFragment loginDialog;

    ParentErrorListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;

        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
