/*
 * Volley listener for the server's reply to a sent group chat message. It parses the JSON and
 * builds a ChatMessage for the new message with its user, plus a second ChatMessage for the
 * message it answers, then puts the new message at the top of the activity's list. If that list is
 * empty, it reloads page 0 from the server instead. Any failure while parsing is caught and only
 * logged.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONObject;

class GroupChatMessageResponseListener implements com.android.volley.Response.Listener<String> {

    final GroupChatActivity activity;


    GroupChatMessageResponseListener(GroupChatActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(activity.tag, "response: " + response);
        try {
            JSONObject obj = new JSONObject(response);

            // The "error" flag is false on success; a missing flag throws and ends in the catch
            // below.
            boolean status = obj.getBoolean("error");

            if (!status) {
                JSONObject objMessage = obj.getJSONObject("message");

                String newMessageId = objMessage.getString("message_id");
                String newMessageContent = objMessage.getString("message");
                String createdAt = objMessage.getString("created_at");
                String imageUrl = objMessage.getString("image");

                JSONObject objUser = obj.getJSONObject("user");
                String userId = objUser.getString("user_id");
                String name = objUser.getString("name");

                app.core.data.model.User user = new app.core.data.model.User(userId, name, null);

                JSONObject objsender = obj.getJSONObject("sender");
                String sendername = objsender.getString("name");

                Log.e(activity.tag, "senddeeeeeeer: " + sendername);

                // A "reply" object is required here: without it getJSONObject throws, and the
                // whole new message is dropped with only a log line.
                JSONObject jsonObjectrep = obj.getJSONObject("reply");
                app.core.data.model.ChatMessage cm = new app.core.data.model.ChatMessage();

                String replyid = jsonObjectrep.getString("reply_message_id");
                String replymesssage = jsonObjectrep.getString("reply_message");
                String replyurl = jsonObjectrep.getString("reply_url");
                String replyname = jsonObjectrep.getString("reply_name");

                cm.setId(replyid);
                cm.setMessage(replymesssage);
                cm.setUrl(replyurl);
                // The reply row reads the answered message's type.
                cm.setType(jsonObjectrep.getString("reply_type"));
                // The answered message's user is known here only by name, so its id and third
                // value stay null.
                app.core.data.model.User user2 = new app.core.data.model.User(null, replyname, null);
                cm.setUser(user2);

                app.core.data.model.ChatMessage message = new app.core.data.model.ChatMessage();
                message.setId(newMessageId);
                message.setMessage(newMessageContent);
                message.setCreatedAt(createdAt);
                message.setUser(user);
                message.setUrl(imageUrl);
                message.setSize("");
                message.setType("text");
                message.setReply(cm);


                // An empty list has nothing to insert in front of, so the first page is loaded
                // from the server instead of adding the message locally.
                if (activity.messages.size() == 0) {
                    activity.fetchPage(0);
                } else {
                    app.core.data.model.ChatMessage chatMessage = (app.core.data.model.ChatMessage) activity.messages.get(0);
                    // New messages go in at index 0, the position the view scrolls to below; the
                    // adapter is then told that the whole data set changed.
                    activity.messages.add(0, message);
                    activity.chatAdapter.notifyDataSetChanged();
                    // Scrolling happens only from two items up; e.g. with one item, that item is
                    // already in view.
                    if (activity.chatAdapter.getItemCount() > 1) {
                        activity.recyclerView.scrollToPosition(0);

                    }
                }
            } else {
                // On failure the "message" field holds plain text, not an object, and that text is
                // only logged.
                String errorMessage = obj.getString("message");
                Log.e(activity.tag, "" + errorMessage);
            }

        } catch (Exception e) {

            // Catching Exception covers JSON errors as well as any runtime error in the steps
            // above, and none of them reaches the user.
            Log.e(activity.tag, "json parsing error: " + e.getMessage());
        }
    }

}
