/*
 * Volley success listener that logs the response under the activity's tag and hands the body to
 * NewChatActivity.parseUsers.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.Response;

class NewChatResponseListener implements Response.Listener<String> {
    final NewChatActivity activity;

    NewChatResponseListener(NewChatActivity newChatActivity) {
        this.activity = newChatActivity;
    }

    @Override
    public void onResponse(String str) {
        Log.e(this.activity.tag, "response: " + str);
        this.activity.parseUsers(str);
    }
}
