/*
 * Handles the server's answer after a one-to-one message is sent: it builds the sent message and
 * the message it replies to from the JSON, then shows it in the chat. A flagged error or any parse
 * failure is only logged, and the chat list is left unchanged.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import app.core.data.model.ChatMessage;
import app.core.data.model.User;

import org.json.JSONObject;

/**
 * Parses a newly sent one-to-one message with its reply and puts it at the head of the chat list,
 * as GroupChatMessageResponseListener does for groups.
 */
class FriendsChatResponseListener implements com.android.volley.Response.Listener<String> {

    final FriendsChatActivity activity;

    FriendsChatResponseListener(FriendsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Every response is logged at error level, successful ones too.
        Log.e(activity.tag, "response: " + response);
        try {
            JSONObject obj = new JSONObject(response);
            // getBoolean throws when "error" is missing or is not a boolean, so such a reply goes
            // to the catch below.
            if (!obj.getBoolean("error")) {
                JSONObject objMessage = obj.getJSONObject("message");
                JSONObject objUser = obj.getJSONObject("user");
                // Only id and name are read for the sender; the third User field is left null.
                User user = new User(objUser.getString("user_id"), objUser.getString("name"), null);

                // A missing "reply" object or any missing reply_* key throws JSONException, and
                // the whole message is then dropped, not only the reply.
                JSONObject objReply = obj.getJSONObject("reply");
                ChatMessage reply = new ChatMessage();
                reply.setId(objReply.getString("reply_message_id"));
                reply.setMessage(objReply.getString("reply_message"));
                reply.setUrl(objReply.getString("reply_url"));
                reply.setType(objReply.getString("reply_type"));
                // The quoted author has no id here, only a display name.
                reply.setUser(new User(null, objReply.getString("reply_name"), null));

                ChatMessage message = new ChatMessage();
                message.setId(objMessage.getString("message_id"));
                message.setMessage(objMessage.getString("message"));
                message.setCreatedAt(objMessage.getString("created_at"));
                message.setUser(user);
                message.setUrl(objMessage.getString("image"));
                // Size is empty and type is fixed to "text" whatever the server sent; "image"
                // fills only the URL.
                message.setSize("");
                message.setType("text");
                message.setReply(reply);

                // An empty list loads the first page instead, which brings this message with it.
                if (activity.messages.size() == 0) {
                    activity.fetchNextPage(0);
                } else {
                    // Index 0 is the newest end of the list, which the view scrolls to below.
                    activity.messages.add(0, message);
                    activity.messageAdapter.notifyDataSetChanged();
                    // With a single item there is nothing to scroll, so the scroll is skipped.
                    if (activity.messageAdapter.getItemCount() > 1) {
                        activity.recyclerView.scrollToPosition(0);
                    }
                }
            } else {
                // With error true, "message" is read as a string, not as the object read above.
                Log.e(activity.tag, "" + obj.getString("message"));
            }
        } catch (Exception e) {
            Log.e(activity.tag, "json parsing error: " + e.getMessage());
        }
    }
}
