/*
 * Handles a failed chat-room fetch by logging it and, when a cached entry was supplied, parsing
 * the cached body as if it had just arrived.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class PostsErrorListener implements Response.ErrorListener {

	final ChatRoomsFragment fragment;
	final Cache.Entry cacheEntry;

	PostsErrorListener(ChatRoomsFragment fragment, Cache.Entry cacheEntry) {
		this.fragment = fragment;
		this.cacheEntry = cacheEntry;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// networkResponse is null when no HTTP response came back, and the log then prints null.
		NetworkResponse networkResponse = error.networkResponse;
		Log.e(fragment.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
		if (cacheEntry != null) {
			try {
				String cacheSting;
				// The cached bytes are decoded as UTF-8; the checked encoding exception and any
				// parse failure are only printed.
				cacheSting = new String(cacheEntry.data, "UTF-8");
				fragment.parseChatRooms(cacheSting);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
