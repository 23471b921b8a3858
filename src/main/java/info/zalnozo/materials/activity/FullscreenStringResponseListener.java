/*
 * Volley string listener bound to FullscreenActivity whose onResponse ignores the body, so a
 * successful response changes no screen state.
 */
package info.zalnozo.materials.activity;

class FullscreenStringResponseListener implements com.android.volley.Response.Listener < String > {
    
    final FullscreenActivity activity;
    
    FullscreenStringResponseListener(FullscreenActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(String response) {
    }
}
