/*
 * Volley string request for placing an order from MaterialsPageActivity. It sends the stored API
 * key as the Authorization header and builds its form parameters from the activity's intent extras
 * and input fields. Volley calls getParams when it builds the body, so the values sent are
 * whatever the fields hold at that point.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class OrderRequest extends com.android.volley.toolbox.StringRequest {
    final MaterialsPageActivity activity;

    OrderRequest(MaterialsPageActivity materialsPageActivity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = materialsPageActivity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        AppPreferences session = new AppPreferences(activity.getApplicationContext());
        String token = session.getApiKey();
        // The token goes into the header as it is stored, with no scheme prefix added here.
        headers.put("Authorization", token);
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Both ids come from the extras of the intent that started the activity.
        params.put("material_id", activity.getIntent().getStringExtra("material_id"));
        params.put("supplier_id", activity.getIntent().getStringExtra("supplier_id"));
        params.put("needed_location_and_date", activity.locationDateLayout.getEditText().getText().toString());
        params.put("material_count", activity.countInput.getText().toString());
        // The unit amount is multiplied by the parsed count. For example, an amount of 250 with
        // "4" in the count field gives 1000. An empty or non-numeric count makes Integer.valueOf
        // throw NumberFormatException.
        params.put("material_total_price", String.valueOf(activity.totalAmount * Integer.valueOf(activity.countInput.getText().toString())));
        Log.e("params", params.toString());
        return params;
    }
}
