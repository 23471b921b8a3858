/*
 * Volley string request that sends the activity's postId and a page number as the post_id and page
 * form parameters.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class ListLikeRequest extends com.android.volley.toolbox.StringRequest { final ListLikeActivity activity;
	final int page;

	ListLikeRequest(ListLikeActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, int page) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.page = page;
	}

	@Override
	protected Map<String, String> getParams() {
		HashMap<String, String> params = new HashMap<>();
		params.put("post_id", this.activity.postId);
		// The page is fixed when the request is built, so each further page needs a new request
		// object; postId is read at send time.
		params.put("page", String.valueOf(this.page));
		Log.e("params", params.toString());
		return params;
	}
}
