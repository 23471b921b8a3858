/*
 * Broadcast receiver that calls the activity's fetchUserProfile when it gets an intent whose
 * action is "pushNotification". Other actions are ignored, and this refreshes the drawer profile.
 */
package info.zalnozo.materials.help.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DrawerPushReceiver extends BroadcastReceiver {
    final BaseDrawerSearchHelpActivity activity;

    DrawerPushReceiver(BaseDrawerSearchHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("pushNotification")) {
            activity.fetchUserProfile();
        }
    }
}
