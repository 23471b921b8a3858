/*
 * Receives successful string responses for FullscreenActivity's Volley requests; onResponse leaves
 * the activity and the response untouched.
 */
package info.zalnozo.materials.activity;

class FullscreenResponseListener implements com.android.volley.Response.Listener<String> {
    final FullscreenActivity activity;

    FullscreenResponseListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
    }
}
