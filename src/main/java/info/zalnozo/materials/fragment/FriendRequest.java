package info.zalnozo.materials.fragment;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class FriendRequest extends c.a.a.a.m{
    final LoginDialogFragment loginDialog;

    FriendRequest(LoginDialogFragment loginDialog, int method, String url, c.a.a.r.b_2 response, c.a.a.r.a_2 error) {
        super(method, url, response, error);
        this.loginDialog = loginDialog;
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", loginDialog.session.getApiKey());
        return headers;
    }

    /**
     * The friend id and the Authorization key are both read from the session at send time, so the
     * latest stored values are used.
     */
    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();

        params.put("friend_user_id", loginDialog.session.getFriendUserId());

        Log.e("params", params.toString());
        return params;
    }
}
