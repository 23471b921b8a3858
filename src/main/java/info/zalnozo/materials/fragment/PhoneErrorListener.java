/*
 * Volley error handler for the login dialog that logs the failure, then shows a toast asking the
 * user to try another user's number.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

class PhoneErrorListener implements com.android.volley.Response.ErrorListener {
    final LoginDialogFragment loginDialog;

    PhoneErrorListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;

        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);

        loginDialog.showToast("Please try a Plugsup user's number");
    }
}
