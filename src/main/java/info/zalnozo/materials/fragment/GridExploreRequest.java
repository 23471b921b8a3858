package info.zalnozo.materials.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request for one page of a user's explore grid. Headers and params are built when Volley sends
 * the request, so they read the fragment's state at that moment.
 */
class GridExploreRequest extends StringRequest {

	final GridLayoutExploreFragment fragment;
	final int page;

	GridExploreRequest(GridLayoutExploreFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int page) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	public Map<String, String> getHeaders() {
		HashMap<String, String> headers = new HashMap<>();
		// The fragment must still be attached: getActivity() is null after detach.
		headers.put("Authorization", new AppPreferences(fragment.getActivity().getApplicationContext()).getApiKey());
		return headers;
	}

	@Override
	protected Map<String, String> getParams() {
		HashMap<String, String> params = new HashMap<>();
		params.put("page", String.valueOf(page));
		// userId is read at send time, not when the request was created.
		params.put("user_id", fragment.userId);
		Log.e("params", params.toString());
		return params;
	}
}
