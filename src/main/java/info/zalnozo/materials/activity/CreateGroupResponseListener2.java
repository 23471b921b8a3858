/*
 * Volley success listener for the create-group request. It parses the JSON reply and, when the
 * reply's error flag is false, opens GroupChatActivity for the new group; otherwise it logs the
 * server's message. A parse failure, including a missing error, group_id or message key, is caught
 * and only logged, so no screen opens.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

class CreateGroupResponseListener2 implements Response.Listener<String> {
    final CreateGroupNameActivity activity;

    CreateGroupResponseListener2(CreateGroupNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("PostSeenList", "response: " + response.toString());
        try {
            JSONObject jObj = new JSONObject(response);
            boolean error = jObj.getBoolean("error");
            if (!error) {
                Intent myIntent = new Intent(activity, GroupChatActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                myIntent.putExtra("group_id", jObj.getString("group_id"));
                // The name is read from the activity's input field when the reply arrives, so any
                // edit made while the request was pending is what GroupChatActivity receives.
                myIntent.putExtra("name", activity.groupNameInput.getText().toString());

                activity.startActivity(myIntent);
            } else {

                String errorMsg = jObj.getString("message");
                Log.e("CommentActivity", errorMsg);
            }
        } catch (JSONException e) {
            Log.e("demo", "json parsing error: " + e.getMessage());
        }
    }
}
