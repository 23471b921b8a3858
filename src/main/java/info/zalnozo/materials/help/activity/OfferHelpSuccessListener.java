/*
 * Logs the raw Volley reply under the activity's TAG and passes the whole string to parseRequests,
 * the same parser the error listeners use on cached data.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;

class OfferHelpSuccessListener implements com.android.volley.Response.Listener<String> {
    final OfferHelpActivity activity;

    OfferHelpSuccessListener(OfferHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        Log.e(activity.TAG, "response: " + response);

        activity.parseRequests(response);


    }
}
