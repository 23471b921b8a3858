/*
 * Parses a chat history response and fills the chat screen from it. It first sets the presence
 * line from the "ago" object, then loads the sender's avatar as a 120-pixel circle. Unless "error"
 * is true, it then turns each element of "messages" into a ChatMessage with its reply preview and
 * appends it to the activity's messages list. The adapter is notified afterwards, and also when a
 * JSONException stops parsing.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

import app.core.data.model.ChatMessage;
import app.core.data.model.User;
import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CircleTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ChatResponseListener implements com.android.volley.Response.Listener<String> {
    final FriendsChatActivity activity;
    /**
     * When true, the first message of the batch gets the url "lastImage" instead of its own
     * "image" value; it must be non-null, because it is unboxed at that check.
     */
    final Boolean useLastImage;

    ChatResponseListener(final FriendsChatActivity activity, final Boolean useLastImage) {
        this.activity = activity;
        this.useLastImage = useLastImage;
    }

    @Override
    public void onResponse(String response) {
        Log.e(activity.tag, "response: " + response);

        String imageStr, message, createdAt, userId, userName;

        try {
            // A body that is not a JSON object throws here, before any view changes, and goes to
            // the catch below.
            JSONObject obj = new JSONObject(response);

            // Under 120 "ago_int" shows countView. At 120 or more it shows timestampView with the
            // formatted "last_active" value. The chosen view is made visible and the other one is
            // hidden.
            if(obj.getJSONObject("ago").getInt("ago_int") < 120){
                activity.countView.setVisibility(View.VISIBLE);
                activity.timestampView.setVisibility(View.GONE);

             }else{
                activity.timestampView.setVisibility(View.VISIBLE);
                activity.countView.setVisibility(View.GONE);
                activity.timestampView.setText("Last Active" + "\n" + FriendsChatActivity.formatTime(obj.getJSONObject("ago").getString("last_active")));

            }

            // An empty "sender_image" loads the launcher icon itself instead, with the same
            // 120x120 centre crop and circle transform, so the avatar is circular on both
            // branches.
            if (!obj.getString("sender_image").equals("")) {

                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(obj.getString("sender_image"));
                request.placeholder(R.drawable.ic_launcher);
                request.resize(120, 120);
                request.centerCrop();
                request.transform(new CircleTransformation());
                request.into(activity.profilePic);

            } else {

                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(R.drawable.ic_launcher);
                request.placeholder(R.drawable.ic_launcher);
                request.resize(120, 120);
                request.centerCrop();
                request.transform(new CircleTransformation());
                request.into(activity.profilePic);

            }

            // The presence line and avatar are set before this check, so they change even when the
            // response reports an error.
            if (obj.getBoolean("error")) {
                Log.e(activity.tag, "" + obj.getString("message"));
            } else {

                JSONArray chats = obj.getJSONArray("messages");

                // Messages are appended in the order the server lists them; the list is not
                // cleared here, so a second response adds to the entries already there.
                for (int i = 0; i < chats.length(); i++) {
                    // Each key read below is required: getString throws JSONException on a missing
                    // key, which ends the loop and leaves the messages appended so far in place.
                    JSONObject c = (JSONObject) chats.get(i);
                    String messageId = c.getString("message_id");
                    message = c.getString("message");
                    createdAt = c.getString("created_at");
                    imageStr = c.getString("image");
                    String seen = c.getString("seen");
                    String size = c.getString("size");
                    String type = c.getString("type");
                    String mediaLength = c.getString("media_length");
                    String latitude = c.getString("latitude");
                    String longitude = c.getString("longitude");

                    String contactName = c.getString("contact_name");
                    String contactPhone = c.getString("contact_phone");

                    // Example: with useLastImage true and three messages, only index 0 gets
                    // "lastImage"; indexes 1 and 2 keep their own image values.
                    if (useLastImage && i == 0) {
                        imageStr = "lastImage";

                    }

                    JSONObject phoneUserJson = c.getJSONObject("user");

                    userId = phoneUserJson.getString("user_id");
                    userName = phoneUserJson.getString("username");

                    // The sender gets only an id and a name; the third User argument stays null.
                    User user = new User(userId, userName, null);

                    // Each message must carry a "reply" object; its fields fill a separate
                    // ChatMessage that becomes this message's reply, with only a name on its user.
                    JSONObject replyObj = c.getJSONObject("reply");

                    ChatMessage tempMessage = new ChatMessage();

                    tempMessage.setId(replyObj.getString("reply_message_id"));
                    tempMessage.setMessage(replyObj.getString("reply_message"));
                    tempMessage.setUrl(replyObj.getString("reply_url"));
                    tempMessage.setType(replyObj.getString("reply_type"));
                    tempMessage.setMediaLength(replyObj.getString("reply_media_length"));
                    tempMessage.setUser(new User(null, replyObj.getString("reply_name"), null));

                    Log.e("FriendsChatActivity", "reply id " + replyObj.getString("reply_message_id"));

                    Boolean addMsg = true;

                    // the next entry is only read here; a missing key aborts parsing
                    if (i < chats.length() - 1) {

                        JSONObject jObj = (JSONObject) chats.get(i + 1);
                        String aboveTimeStamp = jObj.getString("created_at");
                        String aboveUid = jObj.getJSONObject("user").getString("user_id");

                        String aboveMessage = jObj.getString("message");
                        String aboveImage = jObj.getString("image");
                        String aboveSize = c.getString("size");
                        String aboveType = c.getString("type");
                        String aboveMediaLength = c.getString("media_length");
                    }

                    if (addMsg) {

                        ChatMessage chatMessage = new ChatMessage();

                        chatMessage.setId(messageId);
                        chatMessage.setMessage(message);
                        chatMessage.setCreatedAt(createdAt);
                        chatMessage.setUser(user);
                        chatMessage.setUrl(imageStr);
                        chatMessage.setSeen(seen);
                        chatMessage.setSize(size);
                        chatMessage.setType(type);
                        chatMessage.setLatitude(latitude);
                        chatMessage.setLongitude(longitude);
                        chatMessage.setContactName(contactName);
                        chatMessage.setContactPhone(contactPhone);
                        chatMessage.setMediaLength(mediaLength);
                        // Each parsed message starts with status "0".
                        chatMessage.setStatus("0");

                        chatMessage.setReply(tempMessage);

                        activity.messages.add(chatMessage);

                        if (i < chats.length() - 1) {
                            JSONObject jObj = (JSONObject) chats.get(i + 1);
                            String aboveMessage = jObj.getString("message");

                        }
                    }
                }

                // The adapter is refreshed once, after the whole batch. It is not refreshed on an
                // error response.
                activity.messageAdapter.notifyDataSetChanged();

                activity.messageAdapter.getItemCount();

            }
        } catch (JSONException e) {
            // Parsing failures are only logged; notifying here still shows any messages appended
            // before the bad entry.
            Log.e(activity.tag, "json parsing error: " + e.getMessage());
            activity.messageAdapter.notifyDataSetChanged();
        }

    }
}
