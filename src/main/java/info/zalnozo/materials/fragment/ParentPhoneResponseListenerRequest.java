package info.zalnozo.materials.fragment;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks who shared the app with this user. Only the Authorization key is sent; the server looks the
 * user's phone up itself.
 */
class ParentPhoneResponseListenerRequest extends com.android.volley.toolbox.StringRequest {
    final LoginDialogFragment loginDialog;

    ParentPhoneResponseListenerRequest(LoginDialogFragment loginDialog, int method, String url, com.android.volley.Response.Listener response, com.android.volley.Response.ErrorListener error) {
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
        Log.e("params", params.toString());
        return params;
    }
}
