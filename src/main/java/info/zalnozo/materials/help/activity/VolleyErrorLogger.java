package info.zalnozo.materials.help.activity;

import android.util.Log;

/**
 * Logs a failed request and changes no views.
 */
class VolleyErrorLogger implements com.android.volley.Response.ErrorListener {
    final BaseDrawerSearchHelpActivity activity;

    VolleyErrorLogger(BaseDrawerSearchHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Log.e("demo", "Volley error: " + volleyError.getMessage() + ", code: " + volleyError.networkResponse);
    }
}
