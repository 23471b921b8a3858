/*
 * Volley string request from the login dialog that sends the session's friend user id as
 * friend_user_id, with the session's API key as the Authorization header.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class FriendRequest extends com.android.volley.toolbox.StringRequest{
    final LoginDialogFragment loginDialog;

    FriendRequest(LoginDialogFragment loginDialog, int method, String url, com.android.volley.Response.Listener response, com.android.volley.Response.ErrorListener error) {
        super(method, url, response, error);
        this.loginDialog = loginDialog;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", loginDialog.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // The id is read when Volley builds the body, so it reflects the session at send time, not
        // at construction.
        params.put("friend_user_id", loginDialog.session.getFriendUserId());

        Log.e("params", params.toString());
        return params;
    }
}
