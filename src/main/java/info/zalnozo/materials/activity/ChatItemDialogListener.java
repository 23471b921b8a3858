/*
 * Opens a photo dialog for a chat attachment when a message action fires, and keeps the fragment
 * on the activity.
 */
package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.adapter.ChatAdapter;
import info.zalnozo.materials.fragment.PhotoDialogFragment;

class ChatItemDialogListener implements ChatAdapter.MessageActionListener {

    final FriendsChatActivity activity;

    ChatItemDialogListener(FriendsChatActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onMessageAction(View caller, String url, String name) {
        // Stored in the activity's attachmentFragment field so the activity holds a reference to
        // the shown dialog.
        activity.attachmentFragment = PhotoDialogFragment.newInstance(url, name);
        activity.attachmentFragment.show(activity.getFragmentManager(), PhotoDialogFragment.class.getSimpleName());
    }
}
