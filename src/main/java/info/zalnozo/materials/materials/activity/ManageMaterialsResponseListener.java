/*
 * Logs the raw body of a successful materials request, then hands the whole string to the
 * activity's loadUserProfile, which does the parsing.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;

class ManageMaterialsResponseListener implements Response.Listener<String> {
    final ManageMyMaterialsActivity activity;

    ManageMaterialsResponseListener(ManageMyMaterialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        Log.e(this.activity.logTag, "response: " + result);
        this.activity.loadUserProfile(result);
    }
}
