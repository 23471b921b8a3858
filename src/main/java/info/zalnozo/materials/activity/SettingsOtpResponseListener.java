/*
 * Reads the JSON error flag from a settings response and, when it is false, shows the
 * LoginDialogFragment2 dialog; a true flag or malformed JSON is only logged.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.fragment.LoginDialogFragment2;

import org.json.JSONException;
import org.json.JSONObject;

class SettingsOtpResponseListener implements com.android.volley.Response.Listener<String> { final SettingsActivity activity;

	SettingsOtpResponseListener(SettingsActivity activity) { this.activity = activity; }

	@Override
	public void onResponse(String response) {
		try {
			JSONObject jObj = new JSONObject(response);

			// getBoolean throws JSONException when error is missing or neither a boolean nor a
			// "true"/"false" string, which lands in the catch below.
			boolean error = jObj.getBoolean("error");
			if (!error) {
				Log.e("LoginDialogFragment", "GOING SettingsOtpFragment ");
				LoginDialogFragment2.newInstance().show(this.activity.getSupportFragmentManager(), LoginDialogFragment2.class.getSimpleName());
			} else {
				Log.e("LoginDialogFragment", "Error: ");
			}
		} catch (JSONException e2) {
			Log.e("LoginDialogFragment", "Error: " + e2);
		}
	}
}
