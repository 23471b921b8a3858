/*
 * Handles the server reply to a publish upload. All three outcomes (error false, error true, or a
 * reply that cannot be parsed) follow the same path. Each cancels any toast still held in the
 * activity's toast field, shows a custom toast reading UPLOAD SUCCESSFUL or UPLOAD FAILED, and
 * finishes the activity.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;

import org.json.JSONException;
import org.json.JSONObject;

class PublishResponseListener implements com.android.volley.Response.Listener<String> {
	final PublishActivity activity;

	PublishResponseListener(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Log.e("demo", "response: " + response.toString());

		try {
			JSONObject obj = new JSONObject(response);

			// check for error flag
			if (!obj.getBoolean("error")) {
				// Cancelling first keeps a toast from an earlier reply from staying behind the new
				// one.
				if(activity.toast != null) {
					activity.toast.cancel();
				}

				activity.toast = Toast.makeText(activity.getApplicationContext(), "UPLOAD SUCCESSFUL", Toast.LENGTH_LONG);

				LayoutInflater inflater = activity.getLayoutInflater();
				View layout = inflater.inflate(R.layout.custom_toast,
						(ViewGroup) activity.findViewById(R.id.rootlayout));

				TextView text = (TextView) layout.findViewById(R.id.toastText);
				text.setText("UPLOAD SUCCESSFUL");

				activity.toast.setView(layout);
				activity.toast.show();

				activity.finish();
			} else {
				// error occurred. Get the error message
				String errorMessage = obj.getString("message");
				Log.e("", "" + errorMessage);

				if(activity.toast != null) {
					activity.toast.cancel();
				}
				activity.toast = Toast.makeText(activity.getApplicationContext(), "UPLOAD FAILED", Toast.LENGTH_LONG);

				LayoutInflater inflater = activity.getLayoutInflater();
				View layout = inflater.inflate(R.layout.custom_toast,
						(ViewGroup) activity.findViewById(R.id.rootlayout));

				TextView text = (TextView) layout.findViewById(R.id.toastText);
				text.setText("UPLOAD FAILED");

				activity.toast.setView(layout);
				activity.toast.show();

				activity.finish();
			}
		} catch (JSONException e) {
			// An unparseable reply or a missing error flag counts as a failure and still finishes
			// the activity.
			Log.e("demo", "json parsing error: " + e.getMessage());

			if(activity.toast != null) {
				activity.toast.cancel();
			}

			activity.toast = Toast.makeText(activity.getApplicationContext(), "UPLOAD FAILED", Toast.LENGTH_LONG);

			LayoutInflater inflater = activity.getLayoutInflater();
			View layout = inflater.inflate(R.layout.custom_toast,
					(ViewGroup) activity.findViewById(R.id.rootlayout));

			TextView text = (TextView) layout.findViewById(R.id.toastText);
			text.setText("UPLOAD FAILED");

			activity.toast.setView(layout);
			activity.toast.show();

			activity.finish();
		}
	}
}
