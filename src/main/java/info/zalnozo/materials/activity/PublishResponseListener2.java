/*
 * Passes every successful publish response string unchanged to the activity's publishResponse, so
 * the handling lives in the activity.
 */
package info.zalnozo.materials.activity;

import com.android.volley.Response;

class PublishResponseListener2 implements Response.Listener<String> {

    final PublishActivity activity;

    PublishResponseListener2(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.publishResponse(response);
    }
}
