/*
 * Handles the server's reply to a save-material request. The body is parsed as JSON; when its
 * error flag is false, a custom SUCCESS toast is shown and the manage-materials screen is started.
 * When error is true nothing visible happens, and unparseable JSON or a missing error key is only
 * logged.
 */
package info.zalnozo.materials.materials.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;

import org.json.JSONException;
import org.json.JSONObject;

class AddMaterialResponseListener implements com.android.volley.Response.Listener<String> {

    final AddNewMaterialActivity activity;

    AddMaterialResponseListener(AddNewMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("Reuest Help", "response: " + response);
        try {

            JSONObject jsonObject = new JSONObject(response);

            boolean error = jsonObject.getBoolean("error");

            if (!error) {
                // The toast is kept on the activity's toast field; its plain text is replaced by
                // the custom view set just below before it is shown.
                activity.toast = Toast.makeText(activity.getApplicationContext(), "SUCCESS", Toast.LENGTH_LONG);
                LayoutInflater inflater = activity.getLayoutInflater();
                View toastView = inflater.inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));
                TextView text = (TextView) toastView.findViewById(R.id.toastText);
                text.setText("SUCCESS");

                activity.toast.setView(toastView);
                activity.toast.show();

                // The manage-materials screen opens only on success; on failure the user stays on
                // the form.
                Intent intent = new Intent(activity, ManageMyMaterialsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

            }

        } catch (JSONException e) {
            Log.e("Reuest Help", "json parsing error: " + e.getMessage());
        }
    }
}
