/*
 * Volley success listener for a settings update: an error-free reply saves the constructor's
 * message string as the session profile image, and an error reply shows the server's message in a
 * custom toast.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response.Listener;

class SettingsUpdateResponseListener implements Listener<String> {
    final SettingsActivity activity;
    final String message;

    SettingsUpdateResponseListener(SettingsActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onResponse(String response) {
        Log.e("demo", "response: " + response.toString());
        try {
            JSONObject jObj = new JSONObject(response);
            boolean error = jObj.getBoolean("error");
            if (!error) {
                // The stored value is the message passed at construction, not anything read from
                // the reply.
                activity.session.setProfileImage(message);
            } else {
                // A missing message key throws before the toast appears and is only logged;
                // otherwise the new toast replaces activity.toast.
                activity.toast = Toast.makeText(activity.getApplicationContext(), "" + jObj.getString("message"), Toast.LENGTH_LONG);
                View toastView = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));
                TextView toastText = (TextView) toastView.findViewById(R.id.toastText);
                toastText.setText("" + jObj.getString("message"));
                activity.toast.setView(toastView);
                activity.toast.show();
            }
        } catch (JSONException e) {
            Log.e("demo", "json parsing error: " + e.getMessage());
        }
    }
}
