package info.zalnozo.materials.firebase;

import android.util.Log;

import com.android.volley.Response;

/**
 * Logs the server's reply to the PUT /update_gcm_id request. The "sentTokenToServer" flag and the
 * "registrationComplete" broadcast are already handled when the request is queued.
 */
class GcmResponseListener implements Response.Listener<String> {
    final IntentService service;

    GcmResponseListener(IntentService service) {
        this.service = service;
    }

    @Override
    public void onResponse(String response) {
        Log.e(IntentService.TAG, "response: " + response);
    }
}
