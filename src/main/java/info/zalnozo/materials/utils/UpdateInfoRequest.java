/*
 * Sends the saved profile to the server. getHeaders attaches the stored API key as Authorization.
 * getParams copies six UserProfileData fields into form fields, renaming company to company_name
 * and role to type.
 */
package info.zalnozo.materials.utils;

import android.util.Log;

import core.data.api.model.UserProfileData;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the profile details the settings screen saved in the session (/update_info), with the
 * Authorization key. The details are read when the body is built.
 */
class UpdateInfoRequest extends com.android.volley.toolbox.StringRequest {
    final VerifyService service;

    UpdateInfoRequest(VerifyService service, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.service = service;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The header and the body each build their own AppPreferences, so both read the values
        // stored when Volley prepares the request.
        headers.put("Authorization", new AppPreferences(service.getApplicationContext()).getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        UserProfileData details = new AppPreferences(service.getApplicationContext()).getUserDetails();
        Map<String, String> params = new HashMap<>();
        params.put("name", details.getName());
        params.put("username", details.getUsername());
        params.put("description", details.getDescription());
        params.put("company_name", details.getCompany());
        params.put("location", details.getLocation());
        // The role goes out under the key type. UpdateResponseListener reads the reply's user
        // object under that same key and stores it with setType.
        params.put("type", details.getRole());
        Log.e(VerifyService.TAG, "Params: " + params.toString());
        return params;
    }
}
