/*
 * Request that loads a material together with its supplier for the materials page. The
 * Authorization header holds the API key, read through a new AppPreferences on the application
 * context. The body sends material_id and supplier_id, both taken from extras of the launching
 * intent.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import info.zalnozo.materials.utils.AppPreferences;

class MaterialsPageDetailsRequest extends com.android.volley.toolbox.StringRequest {

    final MaterialsPageActivity activity;

    MaterialsPageDetailsRequest(MaterialsPageActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", new AppPreferences(activity.getApplicationContext()).getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();

        params.put("material_id", activity.getIntent().getStringExtra("material_id"));

        // Here supplier_id comes from the intent, whereas the edit-material request takes it from
        // stored preferences.
        params.put("supplier_id", activity.getIntent().getStringExtra("supplier_id"));

        Log.e("params",params.toString());

        return params;
    }
}
