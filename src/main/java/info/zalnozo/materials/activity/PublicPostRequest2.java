/*
 * Volley string request that sends the given post id as the post_id form parameter, with an
 * Authorization header holding the API key from the activity's preferences.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class PublicPostRequest2 extends com.android.volley.toolbox.StringRequest { final PublicActivity activity;
	final int postId;

	PublicPostRequest2(PublicActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, int postId) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.postId = postId;
	}

	@Override
	public Map<String, String> getHeaders() {
		// The header map is rebuilt on every call, so the key is read when Volley asks for
		// headers.
		HashMap<String, String> headers = new HashMap<>();
		headers.put("Authorization", this.activity.preferences.getApiKey());
		return headers;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<>();
		params.put("post_id", String.valueOf(this.postId));
		Log.e("", "Params: " + params.toString());
		return params;
	}
}
