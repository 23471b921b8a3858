/*
 * Builds the phone-change code check. getHeaders attaches the stored API key as Authorization.
 * getParams sends the code fixed at construction together with the phone read from AppPreferences
 * at the moment Volley builds the body.
 */
package info.zalnozo.materials.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Phone change code check (/verify_otp_update_info) for the logged-in user: the code and the new
 * phone the settings screen saved, with the Authorization key.
 */
class OtpSubmitRequest extends com.android.volley.toolbox.StringRequest {
    final VerifyService service;
    final String otp;

    OtpSubmitRequest(VerifyService service, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String otp) {
        super(method, url, listener, errorListener);
        this.service = service;
        this.otp = otp;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // A fresh AppPreferences is read on each call, so the key sent is the one stored when the
        // request goes out, not the one stored when it was created.
        headers.put("Authorization", new AppPreferences(service.getApplicationContext()).getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("otp", otp);
        // Because the phone is read here and not in the constructor, the number saved last before
        // sending is the one checked.
        params.put("phone", new AppPreferences(service.getApplicationContext()).getPhone());
        Log.e(VerifyService.TAG, "Params: " + params.toString());
        return params;
    }
}
