package info.zalnozo.materials.activity;

import java.util.HashMap;
import java.util.Map;

class GroupChatRequest extends c.a.a.a.m { final GroupChatActivity activity;

	GroupChatRequest(GroupChatActivity activity, int method, String url, c.a.a.r.b_2 listener, c.a.a.r.a_2 errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	public Map<String, String> e() {
		// A new header map is built on each call, so session.c() is read when the request is sent,
		// not when it is built.
		HashMap<String, String> headers = new HashMap<>();
		headers.put("Authorization", this.activity.session.c());
		return headers;
	}
}
