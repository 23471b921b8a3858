/*
 * Volley request built by the settings screen to submit a contact number; the caller picks the
 * method, URL and listeners.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import info.zalnozo.materials.utils.AppPreferences;

/**
 * Request that puts the stored API key under "Authorization" in getHeaders() and the phone number under
 * "phone" in getParams().
 */
class PhoneParamsRequest extends com.android.volley.toolbox.StringRequest {

    final SettingsActivity activity;

    final String phone;

    PhoneParamsRequest(SettingsActivity pActivity, int pMethod, String pUrl, com.android.volley.Response.Listener<String> pListener, com.android.volley.Response.ErrorListener pErrorListener, String pcontactNumber) {
        super(pMethod, pUrl, pListener, pErrorListener);
        this.activity = pActivity;

        this.phone = pcontactNumber;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();

        // Preferences are read on each getHeaders call rather than held by the request, so the key
        // stored at send time is used.
        params.put("Authorization", new AppPreferences(activity.getApplicationContext()).getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Volley uses this map for the form-encoded body, so it matters only for methods that
        // carry one, such as POST.
        params.put("phone", this.phone);

        Log.e("LoginDialogFragment", "Params: " + params.toString());

        return params;
    }

}
