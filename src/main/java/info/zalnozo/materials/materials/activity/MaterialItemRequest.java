/*
 * Volley string request that sends one item id and an item value. It is authorised with the API
 * key of the AppPreferences passed in, not the activity's config.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class MaterialItemRequest extends StringRequest {
    final ManageMyMaterialsActivity activity;
    final String itemId;
    final String item;
    final AppPreferences session;

    MaterialItemRequest(ManageMyMaterialsActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String itemId, String item, AppPreferences session) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.itemId = itemId;
        this.item = item;
        this.session = session;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Volley reads this when the request is performed, not at construction, so the key stored
        // at send time is the one used.
        headers.put("Authorization", this.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("item_id", itemId);
        // Both values come straight from the constructor; Volley form-encodes them as the body
        // when the method carries one.
        params.put("item", item);
        Log.e("params", params.toString());
        return params;
    }
}
