/*
 * Volley calls this on the main thread when the post deletion request fails, and the screen is
 * left as it was.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Error path of /delete_post: only logs the failure.
 */
class FullscreenErrorListener2 implements com.android.volley.Response.ErrorListener {
    final FullscreenActivity activity;

    FullscreenErrorListener2(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // networkResponse is null when no server reply arrived.
        Log.e("DeletePost", "Volley error: " + error.getMessage() + ", code: " + error.networkResponse);
    }
}
