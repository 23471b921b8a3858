/*
 * Handles errors from the login request by logging the message and the network response, which is
 * null when no HTTP reply arrived, under the "LoginDialogFragment" tag. The dialog is left
 * unchanged.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

class LoginErrorListener implements com.android.volley.Response.ErrorListener
{
    final LoginDialogFragment registration;

    LoginErrorListener(LoginDialogFragment registration)
    {
        this.registration = registration;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error)
    {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e("LoginDialogFragment", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
