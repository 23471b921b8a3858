package info.zalnozo.materials.fragment;

import android.util.Log;
import android.view.View;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Replays the cached page when page 1's request fails (later pages get no entry), or shows the
 * empty view when there is none.
 */
class GridFeedErrorListener implements Response.ErrorListener {
	final GridLayoutFragment fragment;
	final Cache.Entry cacheEntry;

	GridFeedErrorListener(GridLayoutFragment fragment, Cache.Entry cacheEntry) {
		this.fragment = fragment;
		this.cacheEntry = cacheEntry;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("GridLayoutFragment", "Volley error: " + error.getMessage() + ", code: " + error.networkResponse);
		if (cacheEntry != null) {
			try {
				fragment.parsePosts(new String(cacheEntry.data, "UTF-8"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			fragment.emptyView.setVisibility(View.VISIBLE);
		}
	}
}
