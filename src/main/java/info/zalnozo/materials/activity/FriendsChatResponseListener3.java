/*
 * Runs when the server answers an attachment upload for the chat. It reads the "error" flag and
 * either resets the activity's pending contact and file fields or shows the server's message in a
 * custom toast. JSON that cannot be parsed is only logged.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;

import org.json.JSONObject;

/**
 * Handles the reply to a posted attachment (/message_file). On success the contact and file
 * fields are cleared for the next attachment; on error the server's message is shown.
 */
class FriendsChatResponseListener3 implements com.android.volley.Response.Listener<String> {

    final FriendsChatActivity activity;

    FriendsChatResponseListener3(FriendsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("demo", "response: " + response);
        try {
            JSONObject result = new JSONObject(response);
            if (!result.getBoolean("error")) {
                // Empty strings, not null, mark that nothing is pending.
                activity.contactName = "";
                activity.contactNumber = "";
                activity.fileName = "";
            } else {
                // The toast is kept on the activity, so a later toast can reach it through that
                // field.
                activity.toast = Toast.makeText(activity.getApplicationContext(), "" + result.getString("message"), Toast.LENGTH_LONG);
                // The layout is inflated with the root view as its parent, so its layout
                // parameters can be resolved.
                View view = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));
                TextView text = (TextView) view.findViewById(R.id.toastText);
                text.setText("" + result.getString("message"));
                activity.toast.setView(view);
                activity.toast.show();
            }
        } catch (Exception e) {
            // Covers bad JSON and a missing "error" or "message" key; nothing is shown to the
            // user.
            Log.e("demo", "json parsing error: " + e.getMessage());
        }
    }
}
