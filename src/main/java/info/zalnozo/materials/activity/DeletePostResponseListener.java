package info.zalnozo.materials.activity;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of /delete_post. The viewer has already closed when it arrives, so this only logs it and
 * shows the server's message in a toast on the application context.
 */
class DeletePostResponseListener implements com.android.volley.Response.Listener<String> {
    final FullscreenActivity activity;

    DeletePostResponseListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("DeletePost", "response: " + response);
        try {
            JSONObject jObj = new JSONObject(response);
            Toast.makeText(activity.getApplicationContext(), jObj.optString("message", jObj.getBoolean("error") ? "Delete failed" : "Post deleted"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            Log.e("DeletePost", "json parsing error: " + e.getMessage());
        }
    }
}
