/*
 * Reloads the drawer activity's user profile whenever it receives a broadcast whose action is
 * "pushNotification"; other actions are ignored.
 */
package info.zalnozo.materials.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PushNotificationReceiver extends BroadcastReceiver { final BaseDrawerSearchActivity activity;

	PushNotificationReceiver(BaseDrawerSearchActivity activity) { this.activity = activity; }

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("pushNotification")) {
			this.activity.loadUserProfile();
		}
	}
}
