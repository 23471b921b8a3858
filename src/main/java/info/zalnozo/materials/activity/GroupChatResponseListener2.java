/*
 * Handles the server reply to a group chat send. On success it clears the pending contact and
 * attachment fields; otherwise it shows the server message in a custom toast.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;

import org.json.JSONObject;

class GroupChatResponseListener2 implements com.android.volley.Response.Listener<String> {

    final GroupChatActivity activity;

    GroupChatResponseListener2(GroupChatActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("demo", "response: " + response.toString());

        try {

            JSONObject result = new JSONObject(response);

            // The reply must be JSON with a boolean error field. A missing field or bad JSON
            // throws and ends in the catch below, which only logs.
            if (!result.getBoolean("error")) {
                activity.contactName = "";
                activity.contactNumber = "";
                activity.displayFileName = "";

            } else {
                activity.toast = Toast.makeText(activity.getApplicationContext(), "" + result.getString("message"), Toast.LENGTH_LONG);

                // Inflated against the rootlayout view; the message goes into its toastText view.
                View view = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));

                TextView text = (TextView) view.findViewById(R.id.toastText);

                text.setText("" + result.getString("message"));

                activity.toast.setView(view);
                activity.toast.show();


            }

        } catch (Exception e) {
            Log.e("demo", "json parsing error: " + e.getMessage());

        }
    }
}
