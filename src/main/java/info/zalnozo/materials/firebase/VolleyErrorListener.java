package info.zalnozo.materials.firebase;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class VolleyErrorListener implements Response.ErrorListener {
    final IntentService service;

    VolleyErrorListener(IntentService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        // Logs a failed token registration request under IntentService's tag with the error
        // message and the network response, which Volley leaves null when no response arrived.
        Log.e(IntentService.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
