/*
 * Volley error listener for the friends chat that logs the error message with the raw network
 * response and shows the message to the user in a short toast.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.widget.Toast;

class FriendsChatErrorListener3 implements com.android.volley.Response.ErrorListener {

    final FriendsChatActivity activity;

    FriendsChatErrorListener3(FriendsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // networkResponse is null when no HTTP response came back, for example on a timeout;
        // string concatenation then prints "null" instead of throwing.
        com.android.volley.NetworkResponse clientError = error.networkResponse;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + clientError);
        Toast.makeText(activity.getApplicationContext(),
                "Volley error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
