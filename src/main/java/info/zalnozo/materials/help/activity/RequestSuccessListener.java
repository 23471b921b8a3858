/*
 * Success handler for kitchen list requests: it logs the raw body and passes it to
 * KitchenActivity.parseRequests, which appends the parsed entries and refreshes the view.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;

import com.android.volley.Response;

class RequestSuccessListener implements Response.Listener<String> {
    final KitchenActivity activity;

    RequestSuccessListener(KitchenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(activity.TAG, "response: " + response);
        activity.parseRequests(response);
    }
}
