/*
 * Logs a failed group-creation request under the "demo" tag with the error message and the error's
 * network response, printed as "null" when there is none; nothing else happens.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class CreateGroupErrorListener implements com.android.volley.Response.ErrorListener { final CreateGroupNameActivity activity;

	CreateGroupErrorListener(CreateGroupNameActivity activity) { this.activity = activity; }

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		com.android.volley.NetworkResponse response = error.networkResponse;
		Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + response);
	}
}
