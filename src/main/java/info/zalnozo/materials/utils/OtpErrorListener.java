/*
 * Error side of the phone-change code check. It writes Volley's message and network response to
 * the log, so the user sees no toast. The response may be null, for example when no reply arrived.
 */
package info.zalnozo.materials.utils;

import android.util.Log;

/**
 * Only logs a failed /verify_otp_update_info; the code dialog stays open.
 */
class OtpErrorListener implements com.android.volley.Response.ErrorListener {
    final VerifyService service;

    OtpErrorListener(VerifyService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e(VerifyService.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
