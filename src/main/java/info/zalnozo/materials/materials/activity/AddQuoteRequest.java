/*
 * A Volley string request that sends a quote from AddQuoteActivity. The Authorization header
 * carries the session API key. The form body holds the selling price input, the description input
 * and the "id" extra of the activity's starting intent. Both maps are built when Volley asks for
 * them, so they reflect the inputs at send time.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 *  <code>StringRequest</code> for AddQuoteActivity
 */
class AddQuoteRequest extends StringRequest {
    final AddQuoteActivity activity;

    AddQuoteRequest(AddQuoteActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener){
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Passing some request headers
     * */
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The key is sent as is, with no scheme prefix added.
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Each field is read in its own try block, so a failure empties that key alone and the
        // other fields are still sent.
        try {
            params.put("selling_price", activity.sellingPriceInput.getText().toString());
        } catch (Exception e) {
            params.put("selling_price", "");
        }
        try {
            // getStringExtra returns null for a missing extra, and that null is stored without
            // reaching the catch.
            params.put("request_item_id", activity.getIntent().getStringExtra("id"));
        } catch (Exception e) {
            params.put("request_item_id", "");
        }
        try {
            params.put("description", activity.descriptionInput.getText().toString());
        } catch (Exception e) {
            params.put("description", "");
        }
        // Logs the whole body, including the user's typed text.
        Log.e("params", params.toString());
        return params;
    }
}
