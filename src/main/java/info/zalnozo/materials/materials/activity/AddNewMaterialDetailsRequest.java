/*
 * Request that loads an existing material's details. The Authorization header holds the API key,
 * read through a new AppPreferences on the application context. The body sends the material_id
 * extra from the launching intent together with the user id stored in the activity's preferences
 * as supplier_id.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import info.zalnozo.materials.utils.AppPreferences;

class AddNewMaterialDetailsRequest extends com.android.volley.toolbox.StringRequest {

    final AddNewMaterialActivity activity;

    AddNewMaterialDetailsRequest(AddNewMaterialActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Headers are built again on every call rather than cached in a field.
        headers.put("Authorization", new AppPreferences(activity.getApplicationContext()).getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();

        params.put("material_id", activity.getIntent().getStringExtra("material_id"));

        params.put("supplier_id", activity.preferences.getUserId());

        Log.e("params",params.toString());

        return params;
    }
}
