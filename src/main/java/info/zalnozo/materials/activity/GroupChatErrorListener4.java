/*
 * Reports a failed group chat request by logging the error and showing a short toast with the
 * Volley message.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.widget.Toast;

class GroupChatErrorListener4 implements com.android.volley.Response.ErrorListener {
    final GroupChatActivity activity;
    GroupChatErrorListener4(GroupChatActivity activity){
        this.activity=activity;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // This is null when no HTTP response arrived, as with a timeout, and the log then shows
        // "code: null".
        com.android.volley.NetworkResponse networkResponse = volleyError.networkResponse;
        Log.e("demo", "Volley error: " + volleyError.getMessage() + ", code: " + networkResponse);


        Toast.makeText(activity.getApplicationContext(),
                "Volley error: " + volleyError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
