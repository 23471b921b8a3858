/*
 * Volley string request that sends the device's push registration id to the server as the single
 * form field "gcm_registration_id". The API key held by the owning IntentService goes in the
 * Authorization header.
 */
package info.zalnozo.materials.firebase;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects of this class are going to send registration GCM to our server
 */

class GcmRegistrationRequest extends StringRequest {

    GcmRegistrationRequest(
            IntentService service,
            int method,
            String url,
            Response.Listener<String> listener,
            Response.ErrorListener errorListener, String registrationId) {
        super(method, url, listener, errorListener);
        this.service = service;
        this.registrationId = registrationId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // When no API key is stored the header map stays empty, so the request goes out without an
        // Authorization header.
        if (service.tokenStore.getApiKey() != null)
        headers.put("Authorization", service.tokenStore.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("gcm_registration_id", registrationId);
        // Only the parameter names are logged, not the token value.
        Log.e(IntentService.TAG, "params: " + params.keySet().toString());
        return params;
    }

    final IntentService service;
    final String registrationId;
}
