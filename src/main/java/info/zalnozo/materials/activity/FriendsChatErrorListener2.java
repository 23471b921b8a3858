/*
 * Logs a failed chat request under the activity's tag; no view is changed and nothing is retried.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class FriendsChatErrorListener2 implements Response.ErrorListener {

    final FriendsChatActivity activity;

    FriendsChatErrorListener2(FriendsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;

        // The NetworkResponse object itself is concatenated, so the log shows its toString, or
        // "null" when Volley had no response, rather than a numeric status.
        Log.e(activity.tag, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
