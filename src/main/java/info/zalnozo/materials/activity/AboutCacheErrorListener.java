/*
 * Handles a failed about-text request by logging the error and, when a cache entry was handed in,
 * decoding its bytes as UTF-8 JSON and showing its about_text in the activity's aboutText view.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

class AboutCacheErrorListener implements com.android.volley.Response.ErrorListener { final AboutActivity activity;
	final com.android.volley.Cache.Entry cacheEntry;

	AboutCacheErrorListener(AboutActivity activity, com.android.volley.Cache.Entry cacheEntry) {
		this.activity = activity;
		this.cacheEntry = cacheEntry;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		com.android.volley.NetworkResponse response = error.networkResponse;
		Log.e(this.activity.TAG, "Volley error: " + error.getMessage() + ", code: " + response);

		// Fall back to the cached response, if there is one
		if (this.cacheEntry != null) {
			try {
				// The entry is the one passed to the constructor; with a null entry nothing is
				// shown.
				String data = new String(this.cacheEntry.data, "UTF-8");
				Log.e(this.activity.TAG, "response cache newsfd: " + data);

				try {
					// A parse failure or a missing about_text key leaves the view unchanged.
					String tagJsonObj = new JSONObject(data).getString("about_text");

					this.activity.aboutText.setText(tagJsonObj);
				} catch (Exception ignored) {
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
}
