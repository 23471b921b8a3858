package info.zalnozo.materials.activity;

import info.zalnozo.materials.utils.SessionManager;

import java.util.HashMap;
import java.util.Map;

class SettingsRequest2 extends c.a.a.a.m {

    final SettingsActivity activity;

    SettingsRequest2(SettingsActivity activity, int method, String url, c.a.a.r.b_2 listener, c.a.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> e() {
        // A new SessionManager is made on each call, so the key is always read fresh.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", new SessionManager(activity.getApplicationContext()).getApiKey());
        return headers;
    }


    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<String, String>();
        // Trimmed before sending, so " bob " is checked as "bob".
        params.put("username", activity.username.getText().toString().trim());
        return params;
    }
}
