/*
 * Parses a chat history response into the activity's shared state. When "error" is false, it picks
 * the presence display from ago.ago_int, loads the sender avatar into profilePic, and turns each
 * entry of "messages" into a ChatMessage with its user and reply. Each message is appended to
 * activity.messages, and then messageAdapter and recyclerView are refreshed. A JSONException at
 * any point stops the parse; messages added before it stay in the list, and the adapter is still
 * notified.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

import app.core.data.model.ChatMessage;
import app.core.data.model.User;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CircleTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FriendsChatResponseListener2 implements Response.Listener<String> {

    final FriendsChatActivity activity;

    FriendsChatResponseListener2(FriendsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The whole raw response is logged before parsing.
        Log.e(activity.tag, "response: " + response);
        try {
            JSONObject obj = new JSONObject(response);
            // A missing "error" key throws JSONException and goes to the catch below.
            if (obj.getBoolean("error") == false) {
                JSONArray messagesObj = obj.getJSONArray("messages");
                // Both "messages" and "ago" are read before any view changes, so a response
                // lacking either leaves the presence views untouched.
                int ago_int = obj.getJSONObject("ago").getInt("ago_int");
                // Below 120, countView is shown. Otherwise the formatted last_active time is
                // shown. The chosen view is made visible and the other one is hidden.
                if (ago_int < 120){
                    activity.countView.setVisibility(View.VISIBLE);
                    activity.timestampView.setVisibility(View.GONE);
                }else{
                    activity.timestampView.setVisibility(View.VISIBLE);
                    activity.countView.setVisibility(View.GONE);
                    // Reached for ago_int of 120 or more, for example 300; the string from
                    // ago.last_active is passed through formatTime before being shown under a
                    // "Last Active" line.
                    String lastActive = FriendsChatActivity.formatTime(obj.getJSONObject("ago").getString("last_active"));
                    activity.timestampView.setText("Last Active\n" + lastActive+"");
                }
                // An empty sender_image falls back to the launcher icon. Both branches resize to
                // 120 by 120, center-crop and apply the circle transform, so the avatar looks the
                // same size either way.
                if(!obj.getString("sender_image").equals("")){
                    Picasso.with(activity.getApplicationContext()).load(obj.getString("sender_image")).placeholder(R.drawable.ic_launcher).resize(120, 120).centerCrop().transform(new CircleTransformation()).into(activity.profilePic);
                }else{
                    Picasso.with(activity.getApplicationContext()).load(R.drawable.ic_launcher).placeholder(R.drawable.ic_launcher).resize(120, 120).centerCrop().transform(new CircleTransformation()).into(activity.profilePic);
                }


                // Entries are appended in array order, so the list order follows the server's
                // order.
                for (int i = 0; i < messagesObj.length(); i++) {
                    JSONObject messageObj = (JSONObject) messagesObj.get(i);
                    String messageId = messageObj.getString("message_id");
                    String message = messageObj.getString("message");
                    String createdAt = messageObj.getString("created_at");
                    String imageDownload = messageObj.getString("image");
                    String downloadId = messageObj.getString("seen");
                    String size = messageObj.getString("size");
                    String type = messageObj.getString("type");
                    String mediaLength = messageObj.getString("media_length");
                    String latitude = messageObj.getString("latitude");
                    String longitude = messageObj.getString("longitude");
                    String contactName = messageObj.getString("contact_name");
                    String contactPhone = messageObj.getString("contact_phone");

                    // The sender is built from only user_id and username; the third User argument
                    // is null.
                    JSONObject userObj = messageObj.getJSONObject("user");
                    String userId = userObj.getString("user_id");
                    String userName = userObj.getString("username");
                    User user = new User(userId, userName, null);

                    // Every entry must carry a "reply" object with all the reply_* keys, even when
                    // it is not a reply, or getString throws and the rest of the array is skipped.
                    // The reply's user holds only a name.
                    JSONObject replyObj = messageObj.getJSONObject("reply");
                    ChatMessage replyMsg = new ChatMessage();
                    String reply_message_id = replyObj.getString("reply_message_id");
                    replyMsg.setMessageId(reply_message_id);
                    replyMsg.setMessage(replyObj.getString("reply_message"));
                    replyMsg.setUrl(replyObj.getString("reply_url"));
                    replyMsg.setType(replyObj.getString("reply_type"));
                    replyMsg.setMediaLength(replyObj.getString("reply_media_length"));
                    User replyUser = new User(null, replyObj.getString("reply_name"), null);
                    replyMsg.setUser(replyUser);

                    Log.e("FriendsChatActivity", "reply id " + reply_message_id);

                    Boolean isLastMessage = true;
                    // This lookahead reads entry i+1 with getString, so a missing key in the next
                    // entry throws before entry i is added. For the last entry, it is skipped.
                    if (i < messagesObj.length() - 1) {
                        JSONObject nextMsgObj = (JSONObject) messagesObj.get(i + 1);
                        String chatRoomId = nextMsgObj.getString("created_at");
                        JSONObject nextUserObj = nextMsgObj.getJSONObject("user");
                        String nextUserId = nextUserObj.getString("user_id");
                        String nextMessage = nextMsgObj.getString("message");
                        String nextDownload = nextMsgObj.getString("image");
                        String nextSeen = nextMsgObj.getString("seen");
                        String nextSize = nextMsgObj.getString("size");
                        String nextType = messageObj.getString("type");
                        String nextMediaLength = messageObj.getString("media_length");
                    }

                    // isLastMessage is not changed after it is set, so this branch runs for every
                    // entry that gets this far.
                    if (isLastMessage) {
                        ChatMessage chatMsg = new ChatMessage();
                        chatMsg.setMessageId(messageId);
                        chatMsg.setMessage(message);
                        chatMsg.setCreatedAt(createdAt);
                        chatMsg.setUser(user);
                        chatMsg.setUrl(imageDownload);
                        chatMsg.setSeen(downloadId);
                        chatMsg.setSize(size);
                        chatMsg.setType(type);
                        chatMsg.setMediaLength(mediaLength);
                        chatMsg.setLatitude(latitude);
                        chatMsg.setLongitude(longitude);
                        chatMsg.setContactName(contactName);
                        chatMsg.setContactPhone(contactPhone);
                        // Every message loaded here gets status "0".
                        chatMsg.setStatus("0");
                        chatMsg.setReply(replyMsg);

                        // This listener never clears the shared list, so it only appends to
                        // whatever the list already holds.
                        activity.messages.add(chatMsg);
                        // This second lookahead reads only "message" of the next entry, and by
                        // then the current message has already been added.
                        if (messagesObj.length() > i + 1) {
                            JSONObject nextMsgObj = (JSONObject) messagesObj.get(i + 1);
                            String nextMsg = nextMsgObj.getString("message");
                        }
                    }

                }

                // The adapter is notified once, after the whole array has been processed, not once
                // per message.
                activity.messageAdapter.notifyDataSetChanged();
                // The view scrolls to position 0 only when the adapter holds more than one item.
                if (activity.messageAdapter.getItemCount() > 1) {
                    activity.recyclerView.scrollToPosition(0);
                }

            } else {
                // When the server reports an error, only its "message" is logged, and no view or
                // list is changed.
                Log.e(activity.tag, "" + obj.getString("message"));
            }
        } catch (JSONException e) {
            Log.e(activity.tag, "json parsing error: " + e.getMessage());
            // The adapter is still notified here, so messages appended before the parse failed are
            // shown.
            activity.messageAdapter.notifyDataSetChanged();
        }
    }
}
