/*
 * Opens a PhotoDialogFragment for a message's image whenever ChatAdapter reports a message action,
 * passing the message id and image URL on.
 */
package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.adapter.ChatAdapter;
import info.zalnozo.materials.fragment.PhotoDialogFragment;

class GroupChatItemClickListener implements ChatAdapter.MessageActionListener {
    
    final GroupChatActivity activity;
    
    GroupChatItemClickListener(GroupChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onMessageAction(View view, String id, String imgURL) {
        // The new dialog replaces whatever the activity's chatFragment field held before.
        activity.chatFragment = PhotoDialogFragment.newInstance(id, imgURL);
        activity.chatFragment.show(activity.getFragmentManager(), PhotoDialogFragment.class.getSimpleName());
    }
}
