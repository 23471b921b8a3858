package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for the delete request. It only logs, so the row stays in the list.
 */
class ManageMaterialsErrorListener implements Response.ErrorListener {
    final ManageMyMaterialsActivity activity;

    ManageMaterialsErrorListener(ManageMyMaterialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        final NetworkResponse response = error.networkResponse;
        Log.e(this.activity.logTag, "Volley error: " + error.getMessage() + ", code: " + response);
    }
}
