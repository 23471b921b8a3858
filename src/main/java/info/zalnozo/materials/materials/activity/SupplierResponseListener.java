/*
 * Logs a successful suppliers-page reply under the activity's tag and passes the raw body to
 * parseSupplier.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

class SupplierResponseListener implements com.android.volley.Response.Listener<String> {

    final SuppliersPageActivity activity;

    SupplierResponseListener(SuppliersPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(activity.tag, "response: " + response);
        activity.parseSupplier(response);
    }
}
