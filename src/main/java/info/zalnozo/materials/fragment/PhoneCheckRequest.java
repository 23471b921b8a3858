/*
 * Volley string request that posts a phone number as the phone form parameter; it is the only
 * request here that adds no Authorization header.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class PhoneCheckRequest extends com.android.volley.toolbox.StringRequest {
    final LoginDialogFragment loginDialog;
    final String phone;

    PhoneCheckRequest(LoginDialogFragment loginDialog, int method, String url, com.android.volley.Response.Listener response, com.android.volley.Response.ErrorListener error, String phone) {
        super(method, url, response, error);
        this.loginDialog = loginDialog;
        // The phone value is fixed at construction.
        this.phone = phone;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        Log.e("params", params.toString());
        return params;
    }
}
