/*
 * Volley success listener for a report request from PublicActivity: an error-free reply closes the
 * shared CommentPopup and shows a Post Reported toast.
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

import com.android.volley.Response.Listener;

class PublicReportResponseListener implements Listener<String> {
    final PublicActivity activity;

    PublicReportResponseListener(PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("demo", "response: " + response.toString());
        try {
            JSONObject jObj = new JSONObject(response);
            boolean error = jObj.getBoolean("error");
            // When error is true nothing happens and the popup stays open; a missing error key is
            // caught below and only logged.
            if (!error) {
                CommentPopup.getInstance().dismiss();
                // The toast is stored in activity.toast, replacing any earlier one, and uses the
                // custom_toast view with its text set to the same words.
                activity.toast = Toast.makeText(activity.getApplicationContext(), "Post Reported", Toast.LENGTH_LONG);
                View toastView = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));
                TextView toastText = (TextView) toastView.findViewById(R.id.toastText);
                toastText.setText("Post Reported");
                activity.toast.setView(toastView);

                activity.toast.show();

            }
        } catch (JSONException e) {

            Log.e("demo", "json parsing error: " + e.getMessage());

        }

    }
}
