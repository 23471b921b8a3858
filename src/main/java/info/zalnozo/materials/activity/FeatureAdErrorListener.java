package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

/**
 * Error handler for the feature ad request. A cached response, if one was passed in, is used in
 * place of live data.
 */
class FeatureAdErrorListener implements c.a.a.r.a_2 {
    final FeatureAdActivity activity;
    final c.a.a.b_2.a_2 response;

    FeatureAdErrorListener(FeatureAdActivity activity, c.a.a.b_2.a_2 response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m errorResponse = error.a;
        Log.e("getFeatureAds", "Volley error: " + error.getMessage() + ", code: " + errorResponse);

        // fall back to the cached response if there is one
        if (response != null) {
            try {
                // A failure while decoding or parsing is only printed, and the empty view stays as
                // it was.
                String result = new String(response.a, "UTF-8");
                activity.parseFeatureAds(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With nothing cached, the empty view is shown.
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
