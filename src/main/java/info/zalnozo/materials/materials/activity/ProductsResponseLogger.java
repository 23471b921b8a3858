/*
 * Success listener for SellProductsActivity that logs the response body and checks that it parses
 * as a JSON object with a boolean error key; it does not pass the body on to the activity.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ProductsResponseLogger implements Response.Listener<String> {
    final SellProductsActivity svr;

    ProductsResponseLogger(SellProductsActivity activity) {
        this.svr=activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(svr.tag, "response: " + response);

        try {
            JSONObject obj = new JSONObject(response);

            // check for error
            boolean error = obj.getBoolean("error");
        } catch (JSONException e) {
            Log.e(svr.tag, "json parsing error: " + e.getMessage());
        }
    }
}
