/*
 * Logs a failed add-material network request, writing the error message and the attached network
 * response to the error log; no other action is taken.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

class AddMaterialErrorListener implements com.android.volley.Response.ErrorListener {

    final AddNewMaterialActivity activity;

    AddMaterialErrorListener(AddNewMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // networkResponse is null when no server reply arrived, for example on a timeout; string
        // concatenation then prints null instead of throwing.
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e("Reuest Help", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
