/*
 * Passes each successful Volley response for MyOrdersActivity to parseOrders after logging it
 * under the activity's tag; parsing and its errors are left to the activity.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;

/**
 * <code>Response.Listener</code> for MyOrdersActivity
 */
class MyOrdersResponseListener implements Response.Listener<String> {

    final MyOrdersActivity activity;

    MyOrdersResponseListener(MyOrdersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(activity.logTag, "response: " + response);
        activity.parseOrders(response);
    }
}
