package info.zalnozo.materials.help.activity;

import android.util.Log;

/**
 * Passes the raw body to parseRequests after logging it in full.
 */
class MyRequestResponseListener implements c.a.a.r.b_2<String> {
    final MyRequestActivity activity;

    MyRequestResponseListener(MyRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        Log.e(activity.TAG, "response: " + response);
        activity.parseRequests(response);
    }
}
