/*
 * Opens a one-to-one chat from a loaded profile: the click starts FriendsChatActivity with the
 * profile's user id as "sender_id" and the display name taken from the profile response.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

class OpenFriendsChatClickListener implements View.OnClickListener {
    final UserProfileResponseListener7 parent;
    final String name;
    OpenFriendsChatClickListener(UserProfileResponseListener7 parent, String name){
        this.parent=parent;
        this.name=name;
    }
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(parent.activity.getApplicationContext(),FriendsChatActivity.class);
        intent.putExtra("sender_id",parent.activity.userId);
        intent.putExtra("name",name);

        parent.activity.overridePendingTransition(0,0);
        parent.activity.startActivity(intent);

    }
}
