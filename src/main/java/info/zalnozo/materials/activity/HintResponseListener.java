/*
 * Volley listener for the nearby screen's hint request. On a JSON reply with error false, it
 * dismisses the ScrollTracker and shows a long toast built from the custom_toast layout with the
 * hint text. Replies with error true do nothing, and bad JSON is only logged.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;
import info.zalnozo.materials.view.ScrollTracker;

import org.json.JSONException;
import org.json.JSONObject;

class HintResponseListener implements com.android.volley.Response.Listener<String> {

    final NearbyActivity activity;

    HintResponseListener(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("demo", "response: " + response.toString());

        try {
            JSONObject obj = new JSONObject(response);

            boolean status = obj.getBoolean("error");

            if (!status) {
                ScrollTracker.getInstance().dismiss();
                // The toast is stored on the activity, so the activity keeps hold of the latest
                // one shown.
                activity.toast = Toast.makeText(activity.getApplicationContext(),
                        "hint", Toast.LENGTH_LONG);
                View toastLayout = activity.getLayoutInflater().inflate(R.layout.custom_toast,
                        (ViewGroup) activity.findViewById(R.id.rootlayout));
                TextView toastText = (TextView) toastLayout.findViewById(R.id.toastText);
                // setView below swaps in this layout, so the label set here is the text the user
                // actually sees.
                toastText.setText("Hint");
                activity.toast.setView(toastLayout);
                activity.toast.show();
            }

        } catch (JSONException e1) {

            Log.e("demo", "json parsing error: " + e1.getMessage());
        }
    }
}
