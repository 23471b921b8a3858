/*
 * POST request for one page of the kitchen list. It sends the session's API key as the
 * Authorization header, and sends the search keyword, a fixed restaurant_id of 1 and the page
 * number as form parameters.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class KitchenRequest extends StringRequest {

    final KitchenActivity activity;
    final int page;

    KitchenRequest(KitchenActivity activity, int i, String productsRequest, Response.Listener<String> stringListener, Response.ErrorListener errorListener, int page) {
        super(i, productsRequest, stringListener, errorListener);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        try {
            // The query is read when Volley asks for the parameters, not when the request is
            // built. If searchView is still null, as on the first load from onCreate, the
            // exception is caught and an empty keyword is sent.
            map.put("keyword", activity.searchView.getQuery().toString());
        } catch (Exception e) {
            map.put("keyword", "");
        }
        map.put("restaurant_id", "1");
        map.put("page", String.valueOf(page));
        Log.e("params", map.toString());
        return map;
    }
}
