/*
 * Volley error listener for GroupChatActivity requests that only writes the failure to the log
 * under the activity's tag; nothing is shown to the user.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class GroupChatErrorListener2 implements ErrorListener {
    final GroupChatActivity activity;

    GroupChatErrorListener2(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse requestError = error.networkResponse;
        // The NetworkResponse object itself is concatenated, so the log shows its toString, or
        // null when no response arrived.
        Log.e(activity.tag, "Volley error: " + error.getMessage() + ", code: " + requestError);
    }
}
