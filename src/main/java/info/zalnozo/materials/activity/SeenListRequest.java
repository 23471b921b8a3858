/*
 * A Volley string request that sends the activity's seen list, with the user's API key as the
 * Authorization header.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class SeenListRequest extends com.android.volley.toolbox.StringRequest {
	final BaseDrawerActivity_subTitle activity;

	SeenListRequest(BaseDrawerActivity_subTitle activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	/**
	 * Passing some request headers
	 */
	@Override
	public Map<String, String> getHeaders() {
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Authorization", activity.userSession.getApiKey());
		return headers;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		// The list's toString() form is sent as the seen_list form field. Volley encodes these
		// params into the body for POST and PUT requests.
		params.put("seen_list", activity.userSession.getSeenList().toString());

		Log.e("PostSeenList", "Params: " + params.toString());

		return params;
	}
}
