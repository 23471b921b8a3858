package info.zalnozo.materials.help.activity;

import android.util.Log;

class OfferHelpRetryErrorListener implements c.a.a.r.a_2 {
    final OfferHelpActivity activity;
    final c.a.a.b_2.a_2 networkResponse;

    OfferHelpRetryErrorListener(OfferHelpActivity activity, c.a.a.b_2.a_2 networkResponse) {
        this.activity = activity;
        this.networkResponse = networkResponse;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;

        Log.e(activity.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);

        if (this.networkResponse != null) {
            try {
                String responseBody = new String(this.networkResponse.a, "UTF-8");
                activity.parseRequests(responseBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
