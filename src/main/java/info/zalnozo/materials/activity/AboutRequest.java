package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class AboutRequest extends c.a.a.a.m { final AboutActivity activity;

	AboutRequest(AboutActivity activity, int method, String url, c.a.a.r.b_2 listener, c.a.a.r.a_2 errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> g() {
		// No parameters are sent; an empty map is still returned, never null.
		Map<String, String> params = new HashMap<>();
		Log.e("params", params.toString());
		return params;
	}
}
