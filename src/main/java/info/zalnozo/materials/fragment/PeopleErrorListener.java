package info.zalnozo.materials.fragment;

import android.util.Log;
import android.view.View;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On failure, parses the cache entry read before the request was sent; with none, the empty view
 * shows.
 */
class PeopleErrorListener implements Response.ErrorListener {

	final PeopleExploreFragment fragment;
	final Cache.Entry cacheEntry;

	PeopleErrorListener(PeopleExploreFragment fragment, Cache.Entry cacheEntry) {
		this.fragment = fragment;
		this.cacheEntry = cacheEntry;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		NetworkResponse networkResponse = error.networkResponse;
		Log.e("PeopleExploreFragment", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
		if (cacheEntry != null) {
			try {
				fragment.parsePosts(new String(cacheEntry.data, "UTF-8"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (fragment.emptyView != null) {
			fragment.emptyView.setVisibility(View.VISIBLE);
		}
	}
}
