/*
 * Volley string listener for ForceUpdateActivity that accepts the response body and takes no
 * action on it.
 */
package info.zalnozo.materials.activity;

class ForceUpdateListener implements com.android.volley.Response.Listener<String> {
    final ForceUpdateActivity activity;

    ForceUpdateListener(ForceUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

    }
}
