/*
 * On a successful offers fetch, logs the body and hands it to parseOffers, which appends its rows
 * and refreshes the list.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;

class MyOffersResponseListener implements com.android.volley.Response.Listener<String> {
    final MyOffersActivity activity;

    MyOffersResponseListener(MyOffersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(activity.TAG, "response: " + response);
        activity.parseOffers(response);
    }
}
