/*
 * Bridges the voice-record widget to the group chat. Start and restart both begin recording, and
 * cancel stops it. Finish stops recording, marks the recorded output file as the selected audio
 * attachment, and puts a placeholder audio message at the top of the list. It then starts the
 * upload task and the send. The activity fields outputFilePath, selectedFilePath, attachmentType,
 * audioDuration and timestamp are set here before the upload and send calls run.
 */
package info.zalnozo.materials.activity;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import info.zalnozo.materials.voice_record_animation.AudioRecordView;
import app.core.data.model.ChatMessage;
import app.core.data.model.User;

class GroupChatRecordListener implements AudioRecordView.RecordCallback {
    final GroupChatActivity activity;

    GroupChatRecordListener(GroupChatActivity groupChatActivity) {
        this.activity = groupChatActivity;
    }

    public void onRecordStart() {
        activity.startRecording();
    }

    public void onRecordRestart() {
        activity.startRecording();
    }

    public void onRecordCancel() {
        activity.stopRecording();
    }

    public void onRecordFinish() {
        Log.e("FriendsChatActivity", "Record Completed");
        activity.stopRecording();
        activity.uploading = true;
        GroupChatActivity groupChatActivity = activity;
        groupChatActivity.selectedFilePath = groupChatActivity.outputFilePath;
        activity.attachmentType = "audio";
        // uploading is set true just above, so this block runs on every finish and resets the flag
        // to false at its end.
        if (activity.uploading) {
            String receiver_id = activity.session.getUserId();
            String receiver_name = activity.session.getName();
            // The placeholder's user is the current session user, built with no image.
            User receiver = new User(receiver_id, receiver_name, null);
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setId("0");
            chatMessage.setMessage("");
            chatMessage.setCreatedAt("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
            chatMessage.setUser(receiver);
            ChatMessage sender = new ChatMessage();
            // The reply carries only the activity's static senderId.
            sender.setId(String.valueOf(GroupChatActivity.senderId));
            chatMessage.setReply(sender);
            chatMessage.setMessageType("audio");
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            int duration;
            try {
                metaRetriever.setDataSource(activity.getApplicationContext(), Uri.parse(activity.selectedFilePath));
                // duration metadata is in milliseconds
                duration = Integer.parseInt(metaRetriever.extractMetadata(9)) / 1000;
            } finally {
                // Release runs even when reading metadata fails, and a release error is logged so
                // it cannot hide the original failure.
                try {
                    metaRetriever.release();
                } catch (Exception e) {
                    Log.e("FriendsChatActivity", "Retriever release failed", e);
                }
            }
            // Duration is whole seconds, truncated, so 2,750 ms becomes 2.
            chatMessage.setDuration(String.valueOf(duration));
            activity.audioDuration = String.valueOf(duration);
            chatMessage.setSeen("0");
            chatMessage.setDelivered("0");
            // Index 0 places the placeholder ahead of every existing message.
            activity.messages.add(0, chatMessage);
            activity.uploading = false;
        }
        activity.timestamp = GroupChatActivity.generateTimestamp();
        // The upload task starts before sendMessageFile and the adapter refresh, and all of them
        // follow the field updates above.
        activity.new UploadTask().execute(new String[0]);
        activity.sendMessageFile();
        activity.chatAdapter.notifyDataSetChanged();
    }
}
