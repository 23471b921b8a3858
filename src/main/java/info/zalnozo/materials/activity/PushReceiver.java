/*
 * Broadcast receiver that reloads the drawer activity's user profile when it receives the
 * pushNotification action.
 */
package info.zalnozo.materials.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PushReceiver extends BroadcastReceiver {

    final BaseDrawerActivity_subTitle drawerActivity;

    PushReceiver(BaseDrawerActivity_subTitle drawerActivity) {
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // checking for type intent filter
        if (intent.getAction().equals("pushNotification")) {

            drawerActivity.loadUserProfile();
        }
    }
}
