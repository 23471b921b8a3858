/*
 * Volley success listener that turns a group-chat history reply into ChatMessage objects for
 * GroupChatActivity. It first loads the sender's avatar into the activity's profilePic, then stops
 * if the reply's error flag is true. Otherwise it appends one ChatMessage per entry of the
 * messages array to activity.messages and tells chatAdapter to redraw. A JSONException ends the
 * parse and is only logged, and entries already appended stay in the list.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CircleTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response.Listener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.core.data.model.ChatMessage;
import app.core.data.model.User;

class GroupChatMessagesListener implements Listener<String> {
    final GroupChatActivity activity;
    /**
     * When true, the entry at index 0 gets the url lastImage instead of its image field; it is
     * unboxed in the loop check, so it must not be null.
     */
    final Boolean useLastImage;

    GroupChatMessagesListener(GroupChatActivity activity, Boolean useLastImage) {
        this.activity = activity;
        this.useLastImage = useLastImage;
    }

    @Override
    public void onResponse(String response) {
        Log.e(activity.tag, "response: " + response);
        try {
            JSONObject jObj = new JSONObject(response);
            // The avatar is set before the error flag is read, so it changes even for an error
            // reply; an empty sender_image falls back to the launcher icon, and a missing key
            // throws and skips everything.
            if (!jObj.getString("sender_image").equals("")) {
                RequestCreator cachedImage;
                // Both branches build the same request: 120x120 pixels, center-cropped, clipped by
                // CircleTransformation, with the launcher icon as placeholder.
                cachedImage = Picasso.with(activity.getApplicationContext()).load(jObj.getString("sender_image"));
                cachedImage.placeholder(R.drawable.ic_launcher);
                cachedImage.resize(120, 120);
                cachedImage.centerCrop();
                cachedImage.transform(new CircleTransformation());
                cachedImage.into(activity.profilePic);
            } else {
                RequestCreator cachedImage;
                cachedImage = Picasso.with(activity.getApplicationContext()).load(R.drawable.ic_launcher);
                cachedImage.placeholder(R.drawable.ic_launcher);
                cachedImage.resize(120, 120);
                cachedImage.centerCrop();
                cachedImage.transform(new CircleTransformation());
                cachedImage.into(activity.profilePic);
            }
            // An error reply returns here after logging its message, leaving activity.messages and
            // the adapter untouched.
            boolean error = jObj.getBoolean("error");
            if (!error) {
            } else {
                String errorMsg = jObj.getString("message");
                Log.e(activity.tag, "" + errorMsg);
                return;
            }

            JSONArray messages = jObj.getJSONArray("messages");
            // Entries are appended in array order after whatever activity.messages already holds;
            // nothing is cleared, so handling the same reply twice adds its items twice.
            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = (JSONObject) messages.get(i);
                // Each key read with getString is required: a missing one throws and drops this
                // entry and all later ones, while JSON numbers come back in their string form.
                String messageId = message.getString("message_id");
                String messageText = message.getString("message");
                String createdAt = message.getString("created_at");
                String imageMessage = message.getString("image");
                String seenMesage = message.getString("seen");
                String sizeMessage = message.getString("size");
                String typeMessage = message.getString("type");
                String mediaLengthMessage = message.getString("media_length");
                String latitudeMessage = message.getString("latitude");
                String longitudeMessage = message.getString("longitude");
                String nameMessage = message.getString("contact_name");
                String phoneMessage = message.getString("contact_phone");
                // Example: with useLastImage true and three entries, only entry 0 gets url
                // lastImage; entries 1 and 2 keep their image value.
                if (useLastImage && i == 0) {
                    imageMessage = "lastImage";
                }
                ChatMessage userNull;
                JSONObject userObj = message.getJSONObject("user");
                String userId = userObj.getString("user_id");
                String userName = userObj.getString("username");
                User user = new User(userId, userName, null);
                JSONObject replyObj = message.getJSONObject("reply");
                // Every entry must carry a reply object; its fields fill a separate ChatMessage
                // whose User holds only reply_name.
                ChatMessage replyMessage = new ChatMessage();
                replyMessage.setId(replyObj.getString("reply_message_id"));
                replyMessage.setMessage(replyObj.getString("reply_message"));
                replyMessage.setUrl(replyObj.getString("reply_url"));
                replyMessage.setType(replyObj.getString("reply_type"));
                replyMessage.setMediaLength(replyObj.getString("reply_media_length"));
                replyMessage.setUser(new User(null, replyObj.getString("reply_name"), null));
                Log.e("FriendsChatActivity", "reply id " + replyObj.getString("reply_message_id"));
                Boolean addLeftButton = true;
                // This look-ahead reads the next entry's created_at, user.user_id, message and
                // image, so a missing key in entry i+1 throws before entry i has been appended.
                if (!(i >= messages.length() - 1)) {
                    JSONObject nextMessage = (JSONObject) messages.get(i + 1);
                    String nextMessageDate = nextMessage.getString("created_at");
                    String nextMessageId = nextMessage.getJSONObject("user").getString("user_id");
                    String nextMessageText = nextMessage.getString("message");
                    String nextMessageText2 = nextMessage.getString("image");
                    String sizeMessage2 = message.getString("size");
                    String typeMessage2 = message.getString("type");
                    String mediaLengthMessage2 = message.getString("media_length");
                }
                if (addLeftButton) {
                    userNull = new ChatMessage();
                    userNull.setId(messageId);
                    userNull.setMessage(messageText);
                    userNull.setCreatedAt(createdAt);
                    userNull.setUser(user);
                    userNull.setUrl(imageMessage);
                    userNull.setSeen(seenMesage);
                    userNull.setSize(sizeMessage);
                    userNull.setType(typeMessage);
                    userNull.setLatitude(latitudeMessage);
                    userNull.setLongitude(longitudeMessage);
                    userNull.setContactName(nameMessage);
                    userNull.setContactPhone(phoneMessage);
                    userNull.setMediaLength(mediaLengthMessage);
                    // Every message gets the activity's current groupId rather than a value from
                    // the reply.
                    userNull.setGroupId(activity.groupId);
                    userNull.setReply(replyMessage);
                    activity.messages.add(userNull);
                }
                if (i < messages.length() - 1) {

                    JSONObject nextMessage = (JSONObject) messages.get(i + 1);
                    String nextMessageText = nextMessage.getString("message");
                }
            }

            // If the loop threw, this refresh is skipped although earlier entries were already
            // added to activity.messages.
            activity.chatAdapter.notifyDataSetChanged();
            activity.chatAdapter.getItemCount();

        } catch (JSONException e) {

            Log.e(activity.tag, "json parsing error: " + e.getMessage());

        }
    }
}
