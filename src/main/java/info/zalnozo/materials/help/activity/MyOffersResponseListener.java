package info.zalnozo.materials.help.activity;

import android.util.Log;

/**
 * Passes the raw body to parseOffers and logs it in full first.
 */
class MyOffersResponseListener implements c.a.a.r.b_2<String> {
    final MyOffersActivity activity;

    MyOffersResponseListener(MyOffersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        Log.e(activity.TAG, "response: " + response);
        activity.parseOffers(response);
    }
}
