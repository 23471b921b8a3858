package info.zalnozo.materials.activity;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * Closes the map once the location message is sent; a server error is shown and the map stays.
 */
class MapSendResponseListener implements com.android.volley.Response.Listener<String> {
    final MapActivity activity;

    MapSendResponseListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(activity.tag, "response: " + response);
        try {
            JSONObject obj = new JSONObject(response);
            if (!obj.getBoolean("error")) {
                activity.finish();
            } else {
                Toast.makeText(activity.getApplicationContext(), "" + obj.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e(activity.tag, "json parsing error: " + e.getMessage());
        }
    }
}
