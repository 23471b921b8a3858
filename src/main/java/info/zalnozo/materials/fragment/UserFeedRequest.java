/*
 * Volley string request that fetches one page of a user's posts. The Authorization header carries
 * the stored API key, read through preferences built from the activity's application context, and
 * the form parameters send the fragment's user id and the page.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class UserFeedRequest extends com.android.volley.toolbox.StringRequest {
    final UserFeedFragment fragment;
    final int page;

    UserFeedRequest(UserFeedFragment fragment, int method, String url, com.android.volley.Response.Listener response, com.android.volley.Response.ErrorListener error, int page) {
        super(method, url, response, error);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // getActivity() is dereferenced directly, so the fragment must be attached when Volley
        // builds the headers.
        AppPreferences appPrefs = new AppPreferences(fragment.getActivity()
                .getApplicationContext());
        headers.put("Authorization", appPrefs.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", fragment.userId);
        // The page is sent as its decimal string, so page 3 becomes "3".
        params.put("page", String.valueOf(page));
        Log.e("params", params.toString());
        return params;
    }
}
