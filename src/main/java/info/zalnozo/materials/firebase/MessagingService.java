/*
 * Receives Firebase push messages and turns them into system notifications or local
 * "pushNotification" broadcasts, depending on whether the app is in the background. A notification
 * payload's body is broadcast only while the app is in the foreground. A data payload is parsed as
 * JSON and routed by its "type". In the background it becomes a notification that opens a chat or
 * orders activity. In the foreground, non-order messages with is_background false become a
 * ChatMessage broadcast. NotificationHelper decides background state and builds the notifications.
 */
package info.zalnozo.materials.firebase;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.core.data.model.ChatMessage;
import app.core.data.model.User;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagingService extends FirebaseMessagingService {

    public MessagingService() {
    }

    /**
     * Builds a fresh NotificationHelper for each notification and keeps the latest in the field.
     * The intent's flags are replaced, not added to, before it is handed over.
     */
    private void showNotification(Context context, String title, String message, String timestamp, Intent intent) {
        notificationHelper = new NotificationHelper(context);
        intent.setFlags(268468224);
        notificationHelper.showNotification(title, message, timestamp, intent);
    }

    /**
     * Same as showNotification, but passes the image URL so the helper builds an image
     * notification.
     */
    private void showImageNotification(Context context, String title, String message, String timestamp, Intent intent, String url) {
        notificationHelper = new NotificationHelper(context);
        intent.setFlags(268468224);
        notificationHelper.showNotification(title, message, timestamp, intent, url);
    }

    private void handleNotificationMessage(String title, boolean flag, JSONObject jsonobject) {
        // Only messages whose is_background flag is false are handled; true drops them without any
        // output.
        if (!flag) {
            try {
                JSONObject jSONObject = jsonobject.getJSONObject("message");
                ChatMessage chatmessage = new ChatMessage();
                chatmessage.setMessage(jSONObject.getString("message"));
                chatmessage.setMessageId(jSONObject.getString("message_id"));
                chatmessage.setCreatedAt(jSONObject.getString("created_at"));
                User user = new User();
                // The "image" value comes from the outer data object, not from the nested message,
                // and "none" there means text only.
                String s = jsonobject.getString("image");
                chatmessage.setImage(jsonobject.getString("image"));
                JSONObject jSONObject1 = jsonobject.getJSONObject("user");
                user.setUserId(jSONObject1.getString("user_id"));
                user.setName(jSONObject1.getString("name"));
                chatmessage.setUser(user);
                // Background state is checked again here, so a chat message becomes a notification
                // opening PublicActivity if the app went to the background after
                // handleDataPayload's check.
                if (NotificationHelper.isAppInBackground(getApplicationContext())) {
                    Intent intent = new Intent(getApplicationContext(), info.zalnozo.materials.activity.PublicActivity.class);
                    // With no image the text is "name : message", for example "sender : hi"; with
                    // an image only the message text is shown beside the picture.
                    if (s.equals("none"))
                        showNotification(getApplicationContext(), title, (new StringBuilder()).append(user.getName()).append(" : ").append(chatmessage.getMessage()).toString(), chatmessage.getCreatedAt(), intent);
                    else
                        showImageNotification(getApplicationContext(), title, chatmessage.getMessage(), chatmessage.getCreatedAt(), intent, s);
                } else {
                    Intent intent1 = new Intent("pushNotification");
                    // The ChatMessage itself is sent as the "message" extra, so receivers get an
                    // object here, while broadcastMessage puts a plain string under the same key.
                    intent1.putExtra("message", chatmessage);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
                    new NotificationHelper(this);
                }
            } catch (JSONException jsonexception) {
                Log.e(TAG, (new StringBuilder()).append("json parsing error: ").append(jsonexception.getMessage()).toString());
            }
        }
    }

    private void handleDataPayload(JSONObject jsonobject) {
        Log.e(TAG, (new StringBuilder()).append("push json: ").append(jsonobject.toString()).toString());
        try {
            // Every key read here must exist. A missing title, image, type, is_background,
            // timestamp or user.user_id throws JSONException and nothing is shown.
            JSONObject jSONObject = jsonobject.getJSONObject("data");
            String title = jSONObject.getString("title");
            String s = jSONObject.getString("image");
            String type = jSONObject.getString("type");
            boolean flag = jSONObject.getBoolean("is_background");
            String s2 = jSONObject.getString("timestamp");
            JSONObject joUser = jSONObject.getJSONObject("user");
            String s3 = joUser.getString("user_id");
            Log.e(TAG, (new StringBuilder()).append("title: ").append(title).toString());
            Log.e(TAG, (new StringBuilder()).append("isBackground: ").append(String.valueOf(flag)).toString());
            Log.e(TAG, (new StringBuilder()).append("type: ").append(type).toString());
            Log.e(TAG, (new StringBuilder()).append("timestamp: ").append(s2).toString());
            String message;

            // For "new_order" the message is a plain string; for any other type it is read from
            // the nested message object's "message" field.
            if (!type.equals("new_order"))
                message = jSONObject.getJSONObject("message").getString("message");
            else {
                message = jSONObject.getString("message");
            }

            if (NotificationHelper.isAppInBackground(getApplicationContext())) {
                Intent intent = new Intent();

                // FriendsChatActivity is the target for any type other than "new_order", not only
                // for "new_message".
                intent = new Intent(getApplicationContext(), info.zalnozo.materials.activity.FriendsChatActivity.class);
                if (type.equals("new_message")) {
                    intent = new Intent(getApplicationContext(), info.zalnozo.materials.activity.FriendsChatActivity.class);
                } else if (type.equals("new_order")) {
                    intent = new Intent(getApplicationContext(), info.zalnozo.materials.materials.activity.ReceivedOrdersActivity.class);
                }
                intent.putExtra("sender_id", s3);

                // For example, type "new_order" with image "none" in the background gives a plain
                // notification whose tap opens ReceivedOrdersActivity with sender_id set.
                if (s.equals("none")) {
                    Log.e(TAG, "isNONE");
                    showNotification(getApplicationContext(), title, message, s2, intent);
                } else {
                    showImageNotification(getApplicationContext(), title, message, s2, intent, s);
                }
            } else {
                // In the foreground, "new_order" payloads produce no notification and no
                // broadcast.
                if (!type.equals("new_order")) {
                    handleNotificationMessage(title, flag, jSONObject);
                }
            }
            return;
        } catch (JSONException jsonexception) {
            Log.e(TAG, (new StringBuilder()).append("Json Exception: ").append(jsonexception.getMessage()).toString());
        } catch (Exception exception) {
            Log.e(TAG, (new StringBuilder()).append("Exception: ").append(exception.getMessage()).toString());
        }
    }

    private void broadcastMessage(String s) {
        // Notification bodies are broadcast only in the foreground; in the background this method
        // does nothing.
        if (!NotificationHelper.isAppInBackground(getApplicationContext())) {
            Intent intent = new Intent("pushNotification");
            intent.putExtra("message", s);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            new NotificationHelper(getApplicationContext());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remotemessage) {
        Log.e(TAG, (new StringBuilder()).append("From: ").append(remotemessage.getFrom()).toString());
        if (remotemessage == null) {
        } else {
            if (remotemessage.getNotification() != null) {
                Log.e(TAG, (new StringBuilder()).append("Notification Body: ").append(remotemessage.getNotification().getBody()).toString());
                broadcastMessage(remotemessage.getNotification().getBody());
            }
            if (remotemessage.getData().size() > 0) {
                Log.e(TAG, (new StringBuilder()).append("Data Payload: ").append(remotemessage.getData().toString()).toString());
                try {
                    // The data map is converted through its toString form and parsed as JSON; a
                    // parse failure is logged and the payload ignored.
                    JSONObject jsonobject = new JSONObject(remotemessage.getData().toString());
                    handleDataPayload(jsonobject);
                } catch (Exception exception) {
                    Log.e(TAG, (new StringBuilder()).append("Exception: ").append(exception.getMessage()).toString());
                }
            }
        }
    }

    private static final String TAG;
    private NotificationHelper notificationHelper;

    static {
        TAG = "MessagingService";
    }
}
