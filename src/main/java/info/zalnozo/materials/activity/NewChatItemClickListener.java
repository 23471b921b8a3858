/*
 * Opens a one-to-one chat for the tapped user. The position indexes the activity's users list, and
 * the user's id and name go into the intent as sender_id and name.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

import info.zalnozo.materials.adapter.ChatRoomsAdapter;
import app.core.data.model.User;

class NewChatItemClickListener implements ChatRoomsAdapter.RoomClickListener {
    final NewChatActivity activity;

    NewChatItemClickListener(NewChatActivity newChatActivity) {
        this.activity = newChatActivity;
    }

    public void onItemClick(View view, int position) {
        User user = (User) activity.users.get(position);
        Intent intent = new Intent(activity.getApplicationContext(), FriendsChatActivity.class);
        intent.putExtra("sender_id", user.getUserId());
        intent.putExtra("name", user.getName());
        activity.startActivity(intent);
    }

    /**
     * Long presses do nothing.
     */
    public void onItemLongClick(View view, int position) {
    }
}
