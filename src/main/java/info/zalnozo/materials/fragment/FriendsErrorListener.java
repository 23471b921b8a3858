/*
 * Handles errors from the active-friends request by logging the message and the network response,
 * which is null when no HTTP reply arrived. The friends list and the view are left unchanged.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

class FriendsErrorListener implements com.android.volley.Response.ErrorListener
{
    final FriendsFragment fragment;

    FriendsErrorListener(FriendsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error)
    {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e(this.fragment.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
