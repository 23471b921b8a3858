package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Logs the people response and hands it to CreateGroupActivity to parse.
 */
class CreateGroupResponseListener implements com.android.volley.Response.Listener<String> {

    final CreateGroupActivity activity;

    CreateGroupResponseListener(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(activity.tag, "response: " + response);
        CreateGroupActivity.handleUsersResponse(activity, response);
    }
}
