/*
 * Handles the server's reply to a post report. When the JSON "error" flag is false it closes the
 * comment popup and shows a custom "POST REPORTED" toast; when the flag is true nothing is shown.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;
import info.zalnozo.materials.view.CommentPopup;

import org.json.JSONException;
import org.json.JSONObject;

class PostReportListener implements com.android.volley.Response.Listener<String> {
    final FullscreenActivity activity;

    PostReportListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("demo", "response: " + response.toString());

        try {
            JSONObject jObj = new JSONObject(response);
            // A missing error key or a non-JSON body throws JSONException, which is only logged.
            boolean error = jObj.getBoolean("error");

            // Check for error node in json
            if (!error) {

                CommentPopup.getInstance().dismiss();

                // The previous toast is cancelled first so repeated reports do not queue several
                // toasts; the new one is kept on the activity so the next call can cancel it.
                if (activity.toast != null) {
                    activity.toast.cancel();
                }
                activity.toast = Toast.makeText(activity.getApplicationContext(), "POST REPORTED", Toast.LENGTH_LONG);
                View toastLayout = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));
                TextView Text = toastLayout.findViewById(R.id.toastText);
                Text.setText("POST REPORTED");
                activity.toast.setView(toastLayout);
                activity.toast.show();
            }

        } catch (JSONException e) {
            Log.e("demo", "json parsing error: " + e.getMessage());
        }
    }
}
