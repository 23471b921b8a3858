/*
 * Volley string request that sends the image URL given at construction as the "image" form
 * parameter, with the session API key as its Authorization header.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class SettingsImageUploadRequest extends com.android.volley.toolbox.StringRequest { final SettingsActivity activity;
	final String imageUrl;

	SettingsImageUploadRequest(SettingsActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String imageUrl) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.imageUrl = imageUrl;
	}

	@Override
	public Map<String, String> getHeaders() {
		HashMap<String, String> headers = new HashMap<>();
		// This uses the same Authorization header source, session.getApiKey(), as the other settings
		// requests.
		headers.put("Authorization", this.activity.session.getApiKey());
		return headers;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<>();
		// The URL is fixed per request object; Volley calls getParams when it builds the body, and
		// the map is logged with an empty tag.
		params.put("image", this.imageUrl);
		Log.e("", "Params: " + params.toString());
		return params;
	}
}
