/*
 * Volley string request that sends a phone login form for LoginDialogFragment, built from its
 * country code picker, the typed phone digits and the stored name.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends com.android.volley.toolbox.StringRequest
{
    final LoginDialogFragment registration;
    final String phone;

    LoginRequest(LoginDialogFragment registration, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String phone)
    {
        super(method, url, listener, errorListener);
        this.registration = registration;
        this.phone = phone;
    }

    @Override
    protected Map<String, String> getParams()
    {
        // For example, with country code 91 selected and phone "12345", country_code is "+91",
        // phone_postfix is "12345" and phone is "9112345". The map is rebuilt on each call.
        HashMap params = new HashMap();
        params.put("country_code", String.valueOf(this.registration.ccp.getSelectedCountryCodeWithPlus()));
        params.put("phone_postfix", this.phone);
        params.put("phone", this.registration.ccp.getSelectedCountryCode() + this.phone);
        params.put("name", this.registration.session.getName());
        Log.e("LoginDialogFragment", "Params: " + params.toString());
        return params;
    }
}
