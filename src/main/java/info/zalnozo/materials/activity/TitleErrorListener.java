package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Seen-list post failure: only logged, and the stored seen list is kept for the next try.
 */
class TitleErrorListener implements com.android.volley.Response.ErrorListener {
    final BaseDrawerActivity_subTitle activity;

    TitleErrorListener(BaseDrawerActivity_subTitle activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        com.android.volley.NetworkResponse networkResponse = volleyError.networkResponse;
        Log.e("demo", "Volley error: " + volleyError.getMessage() + ", code: " + networkResponse);
    }
}
