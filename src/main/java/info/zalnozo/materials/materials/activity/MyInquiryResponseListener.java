/*
 * Passes each successful Volley response for MyInquiryActivty to parseRequests after logging it
 * under the activity's tag; parsing and its errors are left to the activity.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;

/**
 * <code>Response.Listener</code> for MyInquiryActivty
 */
class MyInquiryResponseListener implements Response.Listener<String> {

    final MyInquiryActivty activity;

    MyInquiryResponseListener(MyInquiryActivty activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(activity.logTag, "response: " + response);
        activity.parseRequests(response);
    }
}
