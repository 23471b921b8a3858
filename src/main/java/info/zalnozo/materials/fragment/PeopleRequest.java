package info.zalnozo.materials.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of a user's posts for PeopleExploreFragment (/get_user_posts or
 * /get_user_posts_others): the session key, the fragment's user id and the page.
 */
class PeopleRequest extends StringRequest {

	final PeopleExploreFragment fragment;
	final int page;

	PeopleRequest(PeopleExploreFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int page) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	public Map<String, String> getHeaders() {
		HashMap<String, String> headers = new HashMap<>();
		headers.put("Authorization", new AppPreferences(fragment.getActivity().getApplicationContext()).getApiKey());
		return headers;
	}

	@Override
	protected Map<String, String> getParams() {
		HashMap<String, String> params = new HashMap<>();
		params.put("user_id", fragment.userId);
		params.put("page", String.valueOf(page));
		Log.e("params", params.toString());
		return params;
	}
}
