/*
 * Reloads the friends chat from its first page whenever a broadcast with the "pushNotification"
 * action arrives; any other action is ignored.
 */
package info.zalnozo.materials.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PushNotificationReceiver2 extends BroadcastReceiver {
    final FriendsChatActivity activity;
    PushNotificationReceiver2(FriendsChatActivity activity){
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("pushNotification")) {
            activity.reloadPage(1);

        }
    }
}
