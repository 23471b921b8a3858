/*
 * Logs a failed Volley request from PeopleActivity, printing the NetworkResponse object, which is
 * null when no response arrived, as the code.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class PeopleErrorListener implements com.android.volley.Response.ErrorListener {
	final PeopleActivity activity;

	PeopleErrorListener(PeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		com.android.volley.NetworkResponse networkResponse = error.networkResponse;

		Log.e("", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
	}
}
