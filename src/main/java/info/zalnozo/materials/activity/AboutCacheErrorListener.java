package info.zalnozo.materials.activity;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

class AboutCacheErrorListener implements c.a.a.r.a_2 { final AboutActivity activity;
	final c.a.a.b_2.a_2 cacheEntry;

	AboutCacheErrorListener(AboutActivity activity, c.a.a.b_2.a_2 cacheEntry) {
		this.activity = activity;
		this.cacheEntry = cacheEntry;
	}

	@Override
	public void a(c.a.a.w error) {
		c.a.a.m response = error.a;
		Log.e(this.activity.TAG, "Volley error: " + error.getMessage() + ", code: " + response);

		// Fall back to the cached response, if there is one
		if (this.cacheEntry != null) {
			try {
				// UTF-8 is a charset every Java platform must support, so this decode does not
				// fail on encoding.
				String data = new String(this.cacheEntry.a, "UTF-8");
				Log.e(this.activity.TAG, "response cache newsfd: " + data);

				// A cached body that is not JSON or has no about_text is dropped silently, and
				// aboutText stays as it is.
				try {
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
