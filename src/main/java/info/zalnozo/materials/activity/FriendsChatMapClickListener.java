/*
 * Opens the map screen from a one-to-one chat, passing the chat partner's id as sender_id along
 * with a fixed group_id of "0".
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

class FriendsChatMapClickListener implements View.OnClickListener { final FriendsChatActivity activity;

	FriendsChatMapClickListener(FriendsChatActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
		Intent mapIntent = new Intent(this.activity, MapActivity.class);
		mapIntent.putExtra("sender_id", this.activity.chatPartnerId);
		mapIntent.putExtra("group_id", "0");
		this.activity.startActivity(mapIntent);
	}
}
