/*
 * Logs the raw body of a successful orders request, then passes the whole string to the activity's
 * parseOrders.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;

class ReceivedOrdersResponseListener implements Response.Listener<String> {
    final ReceivedOrdersActivity activity;

    ReceivedOrdersResponseListener(ReceivedOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        Log.e(this.activity.tag, "response: " + result);
        this.activity.parseOrders(result);
    }
}
