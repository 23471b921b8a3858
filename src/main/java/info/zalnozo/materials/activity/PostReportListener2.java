/*
 * Volley listener for GroupInsideActivity's /post_report reply: when error is false it closes the
 * shared context menu and shows a Post Reported toast.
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

class PostReportListener2 implements com.android.volley.Response.Listener<String> {
    final GroupInsideActivity activity;

    PostReportListener2(GroupInsideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("demo", "response: " + response.toString());
        try {
            JSONObject jObj = new JSONObject(response);
            boolean error = jObj.getBoolean("error");

            // When error is true nothing is shown; a reply that is not valid JSON or lacks a
            // boolean error key throws JSONException, which is only logged.
            if (!error) {


                ScrollTracker.getInstance().hideContextMenu();


                activity.exitToast = Toast.makeText(activity.getApplicationContext(), "Post Reported", Toast.LENGTH_LONG);
                View toastRoot1 = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));

                TextView text = (TextView) toastRoot1.findViewById(R.id.toastText);
                text.setText("Post Reported");
                activity.exitToast.setView(toastRoot1);
                activity.exitToast.show();
            }

        } catch (JSONException e) {
            Log.e("demo", "json parsing error: " + e.getMessage());

        }
    }
}
