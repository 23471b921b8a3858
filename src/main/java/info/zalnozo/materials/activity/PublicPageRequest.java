/*
 * Builds a Volley string request for one page of public content. It sends the page number fixed at
 * construction together with the state, country and city, which are read from the activity's
 * preferences when Volley builds the body.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class PublicPageRequest extends com.android.volley.toolbox.StringRequest {

    final PublicActivity activity;

    final int page;

    PublicPageRequest(PublicActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        //pagination
        params.put("page", String.valueOf(page));
        // Location values are read at send time, so a location change made before the request runs
        // is included.
        params.put("state", activity.preferences.getLocationState());
        params.put("country", activity.preferences.getLocationCountry());
        params.put("city", activity.preferences.getLocationCity());

        Log.e("params", params.toString());
        return params;
    }
}
