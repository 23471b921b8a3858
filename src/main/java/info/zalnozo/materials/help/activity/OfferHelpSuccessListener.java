package info.zalnozo.materials.help.activity;

import android.util.Log;

class OfferHelpSuccessListener implements c.a.a.r.b_2<String> {
    final OfferHelpActivity activity;

    OfferHelpSuccessListener(OfferHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {

        Log.e(activity.TAG, "response: " + response);

        // The raw body goes to parseRequests, the same method the error listeners feed.
        activity.parseRequests(response);


    }
}
