/*
 * Logs a failed Volley request from BuyProductsActivityNew. No message is shown, and the
 * activity's private flag and button text stay as they were.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * <code>Response.ErrorListener</code> for BuyProductsActivityNew
 */
class BuyProductsErrorListener implements Response.ErrorListener {

    final BuyProductsActivityNew activity;

    BuyProductsErrorListener(BuyProductsActivityNew activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Null when no response arrived; concatenation then logs "null".
        NetworkResponse resp = error.networkResponse;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + resp);
    }
}
