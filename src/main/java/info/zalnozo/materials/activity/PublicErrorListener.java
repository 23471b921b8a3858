package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class PublicErrorListener implements ErrorListener {
    final PublicActivity activity;

    PublicErrorListener(PublicActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs the error and its networkResponse field. Nothing is shown to the user and no state changes.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse requestError = error.networkResponse;
        Log.e(PublicActivity.TAG, "Volley error: " + error.getMessage() + ", code: " + requestError + "  error:  " + error.toString());
    }
}
