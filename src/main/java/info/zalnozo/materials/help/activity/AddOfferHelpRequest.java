/*
 * Volley string request that posts a new offer for a requested item. It reads the form fields from
 * the activity only when Volley asks for the body, and it sends the session API key as the
 * Authorization header. If a field cannot be read, it is sent as an empty string and the request
 * still goes out.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class AddOfferHelpRequest extends com.android.volley.toolbox.StringRequest {
    final AddOfferHelpActivity activity;

    AddOfferHelpRequest(AddOfferHelpActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        // The key is read from the session when the request is performed, not when the request
        // object is created.
        params.put("Authorization",activity.userSession.getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        try {
            params.put("offered_quantity", activity.quantityInput.getText().toString());
        } catch (Exception e) {
            params.put("offered_quantity", "");
        }
        try {
            // The item id comes from the "id" extra of the intent that started the activity.
            params.put("request_item_id",activity.getIntent().getStringExtra("id"));
        } catch (Exception e) {
            params.put("request_item_id", "");
        }
        try {
            params.put("location", activity.locationInput.getText().toString());
        } catch (Exception e) {
            params.put("location", "");
        }
        try {
            params.put("description", activity.descriptionInput.getText().toString());
        } catch (Exception e) {
            params.put("description", "");
        }
        Log.e("params", params.toString());
        return params;
    }
}
