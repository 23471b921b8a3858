package info.zalnozo.materials.activity;

import android.util.Log;

import c.a.a.m;
import c.a.a.r.a_2;
import c.a.a.w;

class GroupChatErrorListener2 implements a_2 {
    final GroupChatActivity activity;

    GroupChatErrorListener2(GroupChatActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs under the activity tag. The chat view keeps whatever messages it already holds.
     */
    @Override
    public void a(w error) {
        m requestError = error.a;
        Log.e(activity.tag, "Volley error: " + error.getMessage() + ", code: " + requestError);
    }
}
