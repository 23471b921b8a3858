/*
 * Volley error callback for MaterialsPageActivity that logs the failure, and when it was built
 * with a cached response, decodes the cached bytes as UTF-8, logs them and parses them into a
 * JSONObject. All exceptions in this path are caught and ignored.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import org.json.JSONObject;

class ProfileErrorListener implements com.android.volley.Response.ErrorListener {
    final com.android.volley.Cache.Entry entry;
    final MaterialsPageActivity activity;

    ProfileErrorListener(MaterialsPageActivity materialsPageActivity, com.android.volley.Cache.Entry entry) {
        super();
        activity = materialsPageActivity;
        this.entry = entry;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        com.android.volley.NetworkResponse networkResponse = volleyError.networkResponse;
        Log.e("PlaceActi", "Volley error: " + volleyError.getMessage() + ", code: " + networkResponse);
        try {
            // A null entry means only the error line above is logged.
            if (entry != null) {
                // Any exception from decoding is caught by the outer catch and ignored.
                String output = new String(entry.data, "UTF-8");
                try {
                    Log.e("UserProfile: ", output);
                    // A JSON parse failure is caught by the inner catch, so bad cached text
                    // produces nothing past the log line above.
                    JSONObject jsonObject = new JSONObject(output);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }

}
