/*
 * A Volley string request for the chat-room screen that sends the API key from the fragment's
 * session as its Authorization header and has no form fields.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AuthenticatedRequest extends StringRequest {

	final ChatRoomsFragment fragment;

	AuthenticatedRequest(ChatRoomsFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
	}

	/**
	 * Replaces Volley's default empty header map, and reads the key from fragment.session on each
	 * call rather than once at construction.
	 */
	@Override
	public Map<String, String> getHeaders() {
		HashMap<String, String> headers = new HashMap<>();
		headers.put("Authorization", fragment.session.getApiKey());
		return headers;
	}

	/**
	 * Volley encodes a form body only from a non-empty map, so this request carries no body.
	 */
	@Override
	protected Map<String, String> getParams() {
		HashMap<String, String> params = new HashMap<>();
		Log.e("params", params.toString());
		return params;
	}
}
