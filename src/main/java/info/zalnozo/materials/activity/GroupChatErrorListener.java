package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * On failure, restores the text captured at construction into the message input so it is not lost.
 */
class GroupChatErrorListener implements c.a.a.r.a_2 {

    final GroupChatActivity activity;
    final String message;


    GroupChatErrorListener(GroupChatActivity activity, String message) {

        this.activity = activity;
        this.message = message;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m clientError = error.a;
        Log.e(activity.tag, "Volley error: " + error.getMessage() + ", code: " + clientError);
        // Overwrites whatever is currently in the input field.
        activity.messageInput.getMessageView().setText(this.message);
    }
}
