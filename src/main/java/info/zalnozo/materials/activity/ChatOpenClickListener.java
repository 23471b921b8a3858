/*
 * Starts the one-to-one chat with the profile's user, passing that user's id as sender_id and the
 * given display name.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

class ChatOpenClickListener implements View.OnClickListener {

    final UserProfileResponseListener7 holder;

    final String name;

    ChatOpenClickListener(UserProfileResponseListener7 pHolder, String pName) {
        this.holder = pHolder;
        this.name = pName;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(holder.activity.getApplicationContext(), FriendsChatActivity.class);
        intent.putExtra("sender_id", holder.activity.userId);
        intent.putExtra("name", name);
        // Passing 0 for both the enter and exit animation resources asks for no window animation.
        holder.activity.overridePendingTransition(0, 0);
        holder.activity.startActivity(intent);
    }
}
