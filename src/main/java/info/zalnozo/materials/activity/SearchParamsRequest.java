/*
 * Volley string request used by the searchable drawer screens, with the method, URL and listeners
 * chosen by the caller.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import info.zalnozo.materials.utils.AppPreferences;

/**
 * Puts the stored API key under "Authorization" in getHeaders(). getParams() always returns an empty map.
 */
class SearchParamsRequest extends com.android.volley.toolbox.StringRequest {

    final BaseDrawerSearchActivity activity;

    SearchParamsRequest(BaseDrawerSearchActivity pActivity, int pMethod, String pUrl, com.android.volley.Response.Listener<String> pListener, com.android.volley.Response.ErrorListener pErrorListener) {
        super(pMethod, pUrl, pListener, pErrorListener);
        this.activity = pActivity;
    }





    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();

        // A new AppPreferences is made on each call, so the header carries whatever key is stored
        // at send time.
        params.put("Authorization", new AppPreferences(activity.getApplicationContext()).getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley sends no body when this map is empty.
        Map<String, String> params = new HashMap<String, String>();
        Log.e("params", params.toString());

        return params;
    }
}
