/*
 * Logs a failed request from the public screen under the "demo" tag, with the error message and
 * network response; the user sees nothing.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class PublicErrorListener2 implements com.android.volley.Response.ErrorListener { final PublicActivity activity;

	PublicErrorListener2(PublicActivity activity) { this.activity = activity; }

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		com.android.volley.NetworkResponse response = error.networkResponse;
		Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + response);
	}
}
