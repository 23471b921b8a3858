/*
 * Handles a successful Volley response by handing the raw response string, unparsed, to the
 * activity's parseFeatureAds method.
 */
package info.zalnozo.materials.activity;

class FeatureAdResponseListener implements com.android.volley.Response.Listener<String> {

    final FeatureAdActivity activity;

    FeatureAdResponseListener(FeatureAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.parseFeatureAds(response);
    }
}
