/*
 * Bridges the voice-record widget's callbacks to the chat activity: start and lock both start
 * recording, cancel stops it, and completion turns the recorded file into an outgoing audio
 * message. On completion it stops recording and points the activity's filePath at the recording.
 * It then builds a local ChatMessage with the current user as sender and a reply-to block filled
 * from the activity's static recipient fields. Finally it reads the clip length, inserts the
 * message at the head of the list and starts the upload and send steps.
 */
package info.zalnozo.materials.activity;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import app.core.data.model.ChatMessage;
import app.core.data.model.User;

import info.zalnozo.materials.voice_record_animation.AudioRecordView;

class FriendsChatRecordListener implements AudioRecordView.RecordCallback {

    final FriendsChatActivity activity;

    FriendsChatRecordListener(FriendsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordingStarted() {
        activity.startRecording();
    }

    @Override
    public void onRecordingLocked() {
        activity.startRecording();
    }

    @Override
    public void onRecordingCanceled() {
        activity.stopRecording();
    }

    @Override
    public void onRecordingCompleted() {
        Log.e("FriendsChatActivity", "Record Completed");
        activity.stopRecording();
        activity.pendingUpload = true;
        activity.filePath = activity.recordingPath;
        activity.attachmentType = "audio";
        if (activity.pendingUpload) {

            String currentUserId = activity.session.getUserId();
            String currentUserName = activity.session.getName();
            User currentUser = new User(currentUserId, currentUserName, null);

            ChatMessage newMessage = new ChatMessage();
            newMessage.setId("0");
            newMessage.setMessage("");
            newMessage.setCreatedAt("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
            newMessage.setUser(currentUser);
            ChatMessage replied = new ChatMessage();
            replied.setId(String.valueOf(FriendsChatActivity.userId));
            replied.setType(String.valueOf(FriendsChatActivity.contentType));
            replied.setThumbnail(String.valueOf(FriendsChatActivity.recipientAvatar));
            replied.setMessage(String.valueOf(FriendsChatActivity.recipientNumber));
            User recipientUser = new User(null, String.valueOf(FriendsChatActivity.recipientName), null);
            replied.setUser(recipientUser);
            newMessage.setReplyTo(replied);
            newMessage.setType("audio");

            Uri mediaPath = Uri.parse(activity.filePath);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String duration;
            // The retriever is released in finally so it is freed even when setDataSource throws;
            // a failed release is only logged.
            try {
                retriever.setDataSource(activity.getApplicationContext(), mediaPath);
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    Log.e("FriendsChatActivity", "Retriever release failed", e);
                }
            }
            // The duration metadata is milliseconds as text, and integer division truncates it to
            // whole seconds, e.g. "4350" becomes 4.
            int durSecs = Integer.parseInt(duration);
            durSecs = durSecs / 1000;
            newMessage.setDuration(String.valueOf(durSecs));

            // The same seconds value is stored on the activity as well as on the message.
            activity.duration = String.valueOf(durSecs);

            newMessage.setSeen("0");
            newMessage.setDelivered("0");

            // Index 0 puts the new message ahead of every message already in the list.
            activity.messages.add(0, newMessage);
            activity.pendingUpload = false;
        }
        // The upload key is set before UploadTask starts and before sendFileMessage runs, and the
        // adapter is refreshed last.
        activity.uploadKey = FriendsChatActivity.currentTimestamp();
        activity.new UploadTask().execute();
        activity.sendFileMessage();
        activity.messageAdapter.notifyDataSetChanged();
    }
}
