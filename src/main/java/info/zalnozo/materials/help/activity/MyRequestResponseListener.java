/*
 * Success listener for request fetches. It logs the body and gives it to parseRequests, which
 * appends rows and updates the view.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;

class MyRequestResponseListener implements com.android.volley.Response.Listener<String> {
    final MyRequestActivity activity;

    MyRequestResponseListener(MyRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(activity.TAG, "response: " + response);
        activity.parseRequests(response);
    }
}
