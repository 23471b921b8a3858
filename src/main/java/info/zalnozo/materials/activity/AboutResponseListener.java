/*
 * Parses a successful about response as JSON and puts its about_text string into the activity's
 * aboutText view; a parse failure or a missing key is only logged.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class AboutResponseListener implements com.android.volley.Response.Listener<String> { final AboutActivity activity;

	AboutResponseListener(AboutActivity activity) { this.activity = activity; }

	@Override
	public void onResponse(String response) {
		Log.e(this.activity.TAG, "response: " + response);

		try {
			String tag_json_obj = new JSONObject(response).getString("about_text");

			this.activity.aboutText.setText(tag_json_obj);
		} catch (JSONException e) {
			Log.e(this.activity.TAG, "json parsing error: " + e.getMessage());
		}
	}
}
