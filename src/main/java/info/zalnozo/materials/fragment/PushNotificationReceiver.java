/*
 * Fetches the chat-room list again whenever a broadcast with the action pushNotification arrives;
 * broadcasts with any other action are ignored.
 */
package info.zalnozo.materials.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PushNotificationReceiver extends BroadcastReceiver {

	final ChatRoomsFragment fragment;

	PushNotificationReceiver(ChatRoomsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("pushNotification")) {
			fragment.fetchChatRooms();
		}
	}
}
