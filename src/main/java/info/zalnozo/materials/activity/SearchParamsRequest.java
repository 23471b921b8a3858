package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import info.zalnozo.materials.utils.AppPreferences;

/**
 * Puts the stored API key under "Authorization" in e(). g() always returns an empty map.
 */
class SearchParamsRequest extends c.a.a.a.m {

    final BaseDrawerSearchActivity activity;

    SearchParamsRequest(BaseDrawerSearchActivity pActivity, int pMethod, String pUrl, c.a.a.r.b_2<String> pListener, c.a.a.r.a_2 pErrorListener) {
        super(pMethod, pUrl, pListener, pErrorListener);
        this.activity = pActivity;
    }





    @Override
    public Map<String, String> e() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("Authorization", new AppPreferences(activity.getApplicationContext()).getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<String, String>();
        Log.e("params", params.toString());

        return params;
    }
}
