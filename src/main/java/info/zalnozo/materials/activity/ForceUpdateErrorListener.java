package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a failed about-text request; the wall stays as it is.
 */
class ForceUpdateErrorListener implements Response.ErrorListener {
    final ForceUpdateActivity activity;

    ForceUpdateErrorListener(ForceUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ForceUpdate", "Volley error: " + error.getMessage());
    }
}
