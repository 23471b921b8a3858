package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class ListLikeRequest extends c.a.a.a.m { final ListLikeActivity activity;
	final int page;

	ListLikeRequest(ListLikeActivity activity, int method, String url, c.a.a.r.b_2 listener, c.a.a.r.a_2 errorListener, int page) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.page = page;
	}

	@Override
	protected Map<String, String> g() {
		// These are the form parameters: post_id from the activity, and the page number as decimal
		// text. For example, page 3 sends "3".
		HashMap<String, String> params = new HashMap<>();
		params.put("post_id", this.activity.postId);
		params.put("page", String.valueOf(this.page));
		Log.e("params", params.toString());
		return params;
	}
}
