package info.zalnozo.materials.help.activity;

import android.util.Log;

class OfferHelpErrorListener implements c.a.a.r.a_2 {
    final OfferHelpActivity activity;
    final c.a.a.b_2.a_2 networkResponse;

    OfferHelpErrorListener(OfferHelpActivity activity, c.a.a.b_2.a_2 networkResponse) {
        this.activity = activity;
        this.networkResponse = networkResponse;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;

        Log.e(activity.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);

        // Uses the response passed in at construction, not the one on the error. Its byte array a
        // is decoded as UTF-8 and parsed like a success body. Failures are printed and dropped.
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
