package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class SettingsImageUploadRequest extends c.a.a.a.m { final SettingsActivity activity;
	final String imageUrl;

	SettingsImageUploadRequest(SettingsActivity activity, int method, String url, c.a.a.r.b_2 listener, c.a.a.r.a_2 errorListener, String imageUrl) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.imageUrl = imageUrl;
	}

	@Override
	public Map<String, String> e() {
		HashMap<String, String> headers = new HashMap<>();
		// This uses the same Authorization header source, session.c(), as the other settings
		// requests.
		headers.put("Authorization", this.activity.session.c());
		return headers;
	}

	@Override
	protected Map<String, String> g() {
		Map<String, String> params = new HashMap<>();
		// The image is sent as the string given at construction, not as file bytes.
		params.put("image", this.imageUrl);
		Log.e("", "Params: " + params.toString());
		return params;
	}
}
