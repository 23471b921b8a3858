package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONObject;

/**
 * Parses a newly posted group message with its reply and inserts it at the head of the chat list.
 */
class GroupChatMessageResponseListener implements c.a.a.r.b_2<String> {

    final GroupChatActivity activity;


    GroupChatMessageResponseListener(GroupChatActivity activity) {

        this.activity = activity;
    }

    @Override
    public void a(String response) {
        Log.e(activity.tag, "response: " + response);
        try {
            JSONObject obj = new JSONObject(response);

            // When "error" is true, only the server's "message" is logged.
            boolean status = obj.getBoolean("error");

            if (!status) {
                // Each getString or getJSONObject below throws on a missing key; the catch then
                // logs it and drops the message.
                JSONObject objMessage = obj.getJSONObject("message");

                String newMessageId = objMessage.getString("message_id");
                String newMessageContent = objMessage.getString("message");
                String createdAt = objMessage.getString("created_at");
                String imageUrl = objMessage.getString("image");

                JSONObject objUser = obj.getJSONObject("user");
                String userId = objUser.getString("user_id");
                String name = objUser.getString("name");

                e.a.a.c.j user = new e.a.a.c.j(userId, name, null);

                JSONObject objsender = obj.getJSONObject("sender");
                String sendername = objsender.getString("name");

                Log.e(activity.tag, "senddeeeeeeer: " + sendername);

                // The replied-to message is built as its own object and attached to the new
                // message; reply_name is its only user data.
                JSONObject jsonObjectrep = obj.getJSONObject("reply");
                e.a.a.c.h_2 cm = new e.a.a.c.h_2();

                String replyid = jsonObjectrep.getString("reply_message_id");
                String replymesssage = jsonObjectrep.getString("reply_message");
                String replyurl = jsonObjectrep.getString("reply_url");
                String replyname = jsonObjectrep.getString("reply_name");

                cm.e(replyid);
                cm.i(replymesssage);
                cm.m(replyurl);
                e.a.a.c.j user2 = new e.a.a.c.j(null, replyname, null);
                cm.a(user2);

                e.a.a.c.h_2 message = new e.a.a.c.h_2();
                message.e(newMessageId);
                message.i(newMessageContent);
                message.c(createdAt);
                message.a(user);
                message.m(imageUrl);
                message.k("");
                message.l("text");
                message.a(cm);


                // An empty list reloads page 0 instead of inserting, so the first message arrives
                // through that fetch.
                if (activity.messages.size() == 0) {
                    activity.fetchPage(0);
                } else {
                    e.a.a.c.h_2 chatMessage = (e.a.a.c.h_2) activity.messages.get(0);
                    // Index 0 keeps the newest message first.
                    activity.messages.add(0, message);
                    activity.chatAdapter.e();
                    if (activity.chatAdapter.b() > 1) {
                        activity.recyclerView.i(0);

                    }
                }
            } else {
                String errorMessage = obj.getString("message");
                Log.e(activity.tag, "" + errorMessage);
            }

        } catch (Exception e) {

            // Catching Exception also covers failures other than parsing, and all of them are only
            // logged.
            Log.e(activity.tag, "json parsing error: " + e.getMessage());
        }
    }

}
