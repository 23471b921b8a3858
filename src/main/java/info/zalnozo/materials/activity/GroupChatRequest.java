package info.zalnozo.materials.activity;

import java.util.HashMap;
import java.util.Map;

class GroupChatRequest extends com.android.volley.toolbox.StringRequest { final GroupChatActivity activity;

	GroupChatRequest(GroupChatActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	public Map<String, String> getHeaders() {
		// A new header map is built on each call, so session.getApiKey() is read when the request is sent,
		// not when it is built.
		HashMap<String, String> headers = new HashMap<>();
		headers.put("Authorization", this.activity.session.getApiKey());
		return headers;
	}
}
