/*
 * Handles a failed materials request by logging it. When a cached response entry was supplied, it
 * also shows that cached body through the activity's loadUserProfile.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ManageMaterialsErrorListener2 implements Response.ErrorListener {
    final ManageMyMaterialsActivity activity;
    final Cache.Entry listener;

    ManageMaterialsErrorListener2(ManageMyMaterialsActivity activity, Cache.Entry listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        final NetworkResponse response = error.networkResponse;
        // networkResponse is null when no response arrived, as on a timeout or lost connection,
        // and then logs as "null".
        Log.e(this.activity.logTag, "Volley error: " + error.getMessage() + ", code: " + response);

        if (listener != null) {
            try {
                String data = new String(listener.data, "UTF-8");
                this.activity.loadUserProfile(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
