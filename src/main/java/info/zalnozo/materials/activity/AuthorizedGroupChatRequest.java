/*
 * Volley string request for the group chat screen that adds the session's API key as its only
 * header.
 */
package info.zalnozo.materials.activity;

import java.util.HashMap;
import java.util.Map;

class AuthorizedGroupChatRequest extends com.android.volley.toolbox.StringRequest {

    final GroupChatActivity activity;

    AuthorizedGroupChatRequest(GroupChatActivity pActivity, int pMethod, String pUrl, com.android.volley.Response.Listener<String> pListener, com.android.volley.Response.ErrorListener pErrorListener) {
        super(pMethod, pUrl, pListener, pErrorListener);
        this.activity = pActivity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();

        // The key is read from the session on each call, so a key changed in the session is used
        // by later requests.
        params.put("Authorization", activity.session.getApiKey());
        return params;
    }

}
