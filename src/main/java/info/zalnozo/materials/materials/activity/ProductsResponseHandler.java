/*
 * Success listener that logs the raw response body and passes it unchanged to
 * SellProductsActivity.parseRequests.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;

class ProductsResponseHandler implements Response.Listener<String> {
    final SellProductsActivity svr;

    ProductsResponseHandler(SellProductsActivity activity) {
        this.svr = activity;

    }

    @Override
    public void onResponse(String response) {
        // Logging comes first, so the body is logged even if parsing then fails.
        Log.e(svr.tag, "response: " + response);
        svr.parseRequests(response);
    }
}
