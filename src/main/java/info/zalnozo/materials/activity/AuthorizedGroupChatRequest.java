package info.zalnozo.materials.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the group chat screen whose e() map holds the session API key under "Authorization".
 */
class AuthorizedGroupChatRequest extends c.a.a.a.m {

    final GroupChatActivity activity;

    AuthorizedGroupChatRequest(GroupChatActivity pActivity, int pMethod, String pUrl, c.a.a.r.b_2<String> pListener, c.a.a.r.a_2 pErrorListener) {
        super(pMethod, pUrl, pListener, pErrorListener);
        this.activity = pActivity;
    }

    @Override
    public Map<String, String> e() {
        // A new map is built on every call.
        Map<String, String> params = new HashMap<String, String>();

        params.put("Authorization", activity.session.getApiKey());
        return params;
    }

}
