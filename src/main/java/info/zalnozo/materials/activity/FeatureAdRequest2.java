/*
 * Feature-ad request whose only form parameter, id, is read from the activity's launching intent
 * extra at the moment Volley builds the body.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class FeatureAdRequest2 extends com.android.volley.toolbox.StringRequest {
    final FeatureAdInsideActivity activity;

    FeatureAdRequest2(FeatureAdInsideActivity featureAdInsideActivity, int post, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener responseErrorListener) {
        super(post, url, responseListener, responseErrorListener);
        this.activity = featureAdInsideActivity;
    }

    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        // getStringExtra gives null when the extra is absent, and the map then holds a null value.
        params.put("id", this.activity.getIntent().getStringExtra("id"));
        Log.e("params", params.toString());
        return params;
    }
}
