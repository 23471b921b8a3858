package info.zalnozo.materials.utils;

import android.util.Log;

/**
 * Only logs a failed /verify_otp; the login dialog stays as it is.
 */
class ProfileErrorListener implements com.android.volley.Response.ErrorListener {
    final VerifyService service;

    ProfileErrorListener(VerifyService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e(VerifyService.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
