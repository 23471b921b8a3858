/*
 * Reports a failed settings request by logging it and showing a long toast whose custom layout
 * repeats the error message.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;

class SettingsErrorListener implements com.android.volley.Response.ErrorListener { final SettingsActivity activity;

	SettingsErrorListener(SettingsActivity activity) { this.activity = activity; }

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		com.android.volley.NetworkResponse response = error.networkResponse;
		Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + response);
		// The toast is stored on the activity, replacing any earlier one there; a duration of 1 is
		// Toast.LENGTH_LONG.
		this.activity.toast = Toast.makeText(this.activity.getApplicationContext(), "Volley error: " + error.getMessage(), 1);

		View layout = this.activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) this.activity.findViewById(R.id.rootlayout));
		((TextView) layout.findViewById(R.id.toastText)).setText("Volley error: " + error.getMessage());
		// The message is set on the inflated toastText view before the layout becomes the toast's
		// view.
		this.activity.toast.setView(layout);
		this.activity.toast.show();
	}
}
