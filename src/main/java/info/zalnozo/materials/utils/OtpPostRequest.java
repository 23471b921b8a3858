package info.zalnozo.materials.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Login code check (/verify_otp). Only the code is sent: the server finds the phone it issued that
 * code for. The stored phone is the number without its country code, so it is not sent.
 */
class OtpPostRequest extends com.android.volley.toolbox.StringRequest {
    final VerifyService service;
    final String otp;

    OtpPostRequest(VerifyService service, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String otp) {
        super(method, url, listener, errorListener);
        this.service = service;
        this.otp = otp;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("otp", otp);
        Log.e(VerifyService.TAG, "Params: " + params.toString());
        return params;
    }
}
