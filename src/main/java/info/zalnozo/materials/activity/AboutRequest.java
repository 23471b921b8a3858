/*
 * Volley string request for the about screen that keeps the constructor's method, URL and
 * listeners and supplies an empty form-parameter map.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class AboutRequest extends com.android.volley.toolbox.StringRequest { final AboutActivity activity;

	AboutRequest(AboutActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		// No parameters are added, so the logged map is always {}.
		Map<String, String> params = new HashMap<>();
		Log.e("params", params.toString());
		return params;
	}
}
