/*
 * Volley string request that sends the session's verified phone as the phone parameter, with the
 * session's API key as the Authorization header.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class PhoneNumberRequest extends com.android.volley.toolbox.StringRequest {
    final LoginDialogFragment loginDialog;

    PhoneNumberRequest(LoginDialogFragment loginDialog, int method, String url, com.android.volley.Response.Listener response, com.android.volley.Response.ErrorListener error) {
        super(method, url, response, error);
        this.loginDialog = loginDialog;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", loginDialog.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // Both values are read from the session when Volley builds the request, not when this
        // object is created.
        params.put("phone", loginDialog.session.getVerifiedPhone());

        Log.e("params", params.toString());
        return params;
    }
}
